/*
 * Renders one sky frame through the game classes on the class path, then checks the end sky quads
 * and the render state left afterwards.
 */
package net.Talridor.EndSky;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static net.talridor.test.SkyDraws.cells;

import com.mojang.blaze3d.systems.RenderSystem;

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

		// Expects six cells of end_sky.png at colour 255, each with UVs spanning 1/3 by 1/2.
		assertEquals(6, cells(class_289.method_1348().drawn, new class_2960("textures/environment/end_sky.png"), 255, 1 / 3f, 0.5f).size());
		// All three flags must be back at the starting values set in RenderSystem once the frame
		// is done.
		assertTrue(RenderSystem.depthMask);
		assertFalse(RenderSystem.blend);
		assertTrue(RenderSystem.alphaTest);
	}
}
