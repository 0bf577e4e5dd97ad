package net.talridor.endsky;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static net.talridor.test.SkyDraws.cells;

import com.mojang.blaze3d.systems.RenderSystem;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import net.minecraft.class_1060;
import net.minecraft.class_289;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3262;
import net.minecraft.class_3264;
import net.minecraft.class_3294;
import net.minecraft.class_4587;
import net.minecraft.class_4599;
import net.minecraft.class_761;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EndSkyTest {
	@TempDir
	Path dir;

	/**
	 * Renders one frame over a pack that holds the given files; checks six quads on the six faces of
	 * the box, each with the texture and colour given and UVs spanning du by dv, and the render state
	 * put back; returns the lower UV corner of each quad.
	 */
	Set<String> frame(String texture, float colour, float du, float dv, String... files) throws IOException {
		for (String file : files) {
			Path path = dir.resolve("assets/minecraft").resolve(file);
			Files.createDirectories(path.getParent());
			Files.writeString(path, file);
		}
		class_3294 resources = new class_3294(class_3264.CLIENT_RESOURCES);
		resources.field_14283.add(new class_3262(dir));
		class_289.method_1348().drawn.clear();
		new class_761(new class_310(new class_1060(resources)), new class_4599()).renderSky(new class_4587());

		Set<String> cells = cells(class_289.method_1348().drawn, new class_2960(texture), colour, du, dv);
		assertTrue(RenderSystem.depthMask);
		assertFalse(RenderSystem.blend);
		return cells;
	}

	@Test
	void customSkyWhenPackHoldsIt() throws IOException {
		assertEquals(6, frame("textures/environment/custom_end_sky.png", 255, 1 / 3f, 0.5f, "textures/environment/custom_end_sky.png").size());
	}

	@Test
	void fallbackWhenNoPackHoldsIt() throws IOException {
		assertEquals(Set.of("0.0,0.0"), frame("textures/environment/end_sky.png", 40, 16, 16, "textures/environment/end_sky.png"));
	}
}
