package net.Talridor.EndSky;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1060;
import net.minecraft.class_289;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3264;
import net.minecraft.class_3294;
import net.minecraft.class_4587;
import net.minecraft.class_4599;
import net.minecraft.class_761;

import org.junit.jupiter.api.Test;

class EndSkyTest {
	@Test
	void loadedModDrawsSixCellsOnSixFacesAndRestoresState() {
		class_761 renderer = new class_761(new class_310(new class_1060(new class_3294(class_3264.CLIENT_RESOURCES))), new class_4599());
		renderer.renderSky(new class_4587());

		Set<String> faces = new HashSet<>();
		Set<String> cells = new HashSet<>();
		for (class_289.Draw draw : class_289.method_1348().drawn) {
			assertEquals(new class_2960("textures/environment/end_sky.png"), draw.texture());
			float[] a = draw.vertices().get(0);
			float[] c = draw.vertices().get(2);
			for (int axis = 0; axis < 3; ++axis) {
				if (Math.round(a[axis]) == Math.round(c[axis])) {
					faces.add(axis + ":" + Math.round(a[axis]));
				}
			}
			// opposite corners span one cell of the 3x2 grid
			assertEquals(1 / 3f, Math.abs(a[3] - c[3]), 1e-5);
			assertEquals(0.5f, Math.abs(a[4] - c[4]), 1e-5);
			cells.add(Math.min(a[3], c[3]) + "," + Math.min(a[4], c[4]));
			for (float[] v : draw.vertices()) {
				assertEquals(255, v[5]);
			}
		}
		assertEquals(Set.of("0:-100", "0:100", "1:-100", "1:100", "2:-100", "2:100"), faces);
		assertEquals(6, cells.size());
		assertTrue(RenderSystem.depthMask);
		assertFalse(RenderSystem.blend);
		assertTrue(RenderSystem.alphaTest);
	}
}
