/*
 * Checks, over pack folders written at run time, that a frame draws the custom end sky when a pack
 * holds it and the stock one otherwise, that the custom texture is registered once, and how the
 * resource lookup picks its pack and metadata with payAttention clear or set.
 */
package net.Talridor.EndSky;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static net.talridor.test.SkyDraws.cells;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1044;
import net.minecraft.class_1049;
import net.minecraft.class_1060;
import net.minecraft.class_289;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3262;
import net.minecraft.class_3264;
import net.minecraft.class_3294;
import net.minecraft.class_3298;
import net.minecraft.class_4587;
import net.minecraft.class_4599;
import net.minecraft.class_761;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EndSkyTest {
	static final class_2960 CUSTOM = new class_2960("textures/environment/custom_end_sky.png");
	static final class_2960 END_SKY = new class_2960("textures/environment/end_sky.png");

	@TempDir
	Path dir;
	final class_3294 resources = new class_3294(class_3264.CLIENT_RESOURCES);
	final class_1060 textures = new class_1060(resources);
	final class_761 renderer = new class_761(new class_310(textures), new class_4599());

	@BeforeEach
	void reset() {
		// JUnit makes a new test instance per test, so the managers and renderer are fresh, but
		// valid is static and must be reset here.
		EndSky.valid = false;
	}

	/**
	 * Adds a pack folder on top, holding each file under assets/minecraft with the pack's name as content.
	 */
	void addPack(String name, String... files) throws IOException {
		for (String file : files) {
			// Example: addPack("sky", "x.png") writes dir/sky/assets/minecraft/x.png holding the
			// text sky.
			Path path = dir.resolve(name).resolve("assets/minecraft").resolve(file);
			Files.createDirectories(path.getParent());
			Files.writeString(path, name);
		}
		// Appended last, so this pack is scanned first by the lookups that walk field_14283 from
		// its end.
		resources.field_14283.add(new class_3262(dir.resolve(name)));
	}

	List<class_289.Draw> frame() {
		// The tessellator is one shared instance, so draws from earlier frames are cleared first.
		class_289.method_1348().drawn.clear();
		renderer.renderSky(new class_4587());
		return class_289.method_1348().drawn;
	}

	static void assertCustomSky(List<class_289.Draw> drawn) {
		assertEquals(6, cells(drawn, CUSTOM, 255, 1 / 3f, 0.5f).size());
	}

	@Test
	void customSkyFromPackIsRegisteredOnce() throws IOException {
		addPack("sky", "textures/environment/custom_end_sky.png");
		assertCustomSky(frame());
		class_1044 texture = textures.getTexture(CUSTOM);
		// The image holds the file's bytes, and addPack wrote the pack name as the content.
		assertEquals("sky", new String(((class_1049) texture).image));

		assertCustomSky(frame());
		// The second frame leaves the same object in place, so the texture was not registered
		// again.
		assertSame(texture, textures.getTexture(CUSTOM));
		assertFalse(EndSky.payAttention);
	}

	@Test
	void fallbackWithoutPackThenCustomOnceAdded() throws IOException {
		// With no pack, the stock texture is drawn at colour 40 with a UV span of 16, every quad
		// at corner 0.0,0.0.
		assertEquals(Set.of("0.0,0.0"), cells(frame(), END_SKY, 40, 16, 16));
		assertFalse(EndSky.valid);

		addPack("sky", "textures/environment/custom_end_sky.png");
		assertCustomSky(frame());
		assertEquals("sky", new String(((class_1049) textures.getTexture(CUSTOM)).image));
	}

	@Test
	void lookupTakesTopPackWithMetadataFirstFoundOrThrows() throws IOException {
		class_2960 id = new class_2960("x.png");
		addPack("a", "x.png", "x.png.mcmeta");
		addPack("b", "x.png", "x.png.mcmeta");
		addPack("c", "x.png.mcmeta");
		// Scanning from c down: c has only x.png.mcmeta and becomes the metadata pack, then b has
		// x.png and supplies the stream.
		class_3298 resource = resources.method_14486(id);
		assertEquals("b", resource.packName());
		assertEquals("b", new String(resource.inputStream().readAllBytes()));
		assertEquals("c", new String(resource.metadata().readAllBytes()));
		assertThrows(FileNotFoundException.class, () -> resources.method_14486(new class_2960("y.png")));
	}

	@Test
	void lookupWhenPayingAttentionRecordsValidWithoutMetadata() throws IOException {
		addPack("a", "x.png", "x.png.mcmeta");
		EndSky.payAttention = true;
		class_3298 resource = resources.method_14486(new class_2960("x.png"));
		assertEquals("a", resource.packName());
		// This path passes no metadata, even though pack a holds x.png.mcmeta.
		assertNull(resource.metadata());
		assertTrue(EndSky.valid);
		assertFalse(EndSky.payAttention);

		EndSky.payAttention = true;
		// No pack has y.png, so a's miss sets valid to false before the throw.
		assertThrows(FileNotFoundException.class, () -> resources.method_14486(new class_2960("y.png")));
		assertFalse(EndSky.valid);
		assertFalse(EndSky.payAttention);
	}
}
