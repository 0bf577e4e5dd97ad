/*
 * Replaces a class_761 method through Mixin's @Overwrite to draw a skybox of six rotated quads.
 * When the check on the texture manager's field_5287 accepts the custom texture id, each face
 * samples its own cell of a texture laid out as three columns by two rows. Otherwise every face
 * uses the texture at field_4061 with a grey vertex colour. The constructor fills textureManager
 * and field_4088 from the same class_310 argument, and blend and depth-write state is set before
 * drawing and restored afterwards in both branches.
 */
package net.talridor.endsky.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1060;
import net.minecraft.class_1159;
import net.minecraft.class_1160;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4013;
import net.minecraft.class_4587;
import net.minecraft.class_4599;
import net.minecraft.class_757;
import net.minecraft.class_761;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_761.class)
public abstract class CustomSkyMixin implements class_4013, AutoCloseable {

    @Final
    @Mutable
	private class_1060 textureManager;

	
	@Final
	@Shadow
	private static final class_2960 field_4061 = new class_2960("textures/environment/end_sky.png");

	/**
	 * Not static, so each instance holds its own id; the draw method reads it both for the
	 * field_5287 check and for setShaderTexture.
	 */
	private class_2960 CUSTOM_END_SKY_TEXTURES = new class_2960("textures/environment/custom_end_sky.png");

	@Final
	@Mutable
	@Shadow
	private final class_310 field_4088;

	/**
	 * Both fields come from mcIn; rainTimeBuffersIn is accepted but never read.
	 */
	public CustomSkyMixin(class_310 mcIn, class_4599 rainTimeBuffersIn) {
	      this.textureManager = mcIn.method_1531();
	      this.field_4088 = mcIn;
	   }
	
	@Overwrite
	private void method_3250(class_4587 matrices) {
		// Re-reads textureManager through field_4088 on every call, so the check below uses what
		// method_1531 returns now, not only the constructor's value.
		this.textureManager = this.field_4088.method_1531();
		if (this.textureManager.field_5287.method_18234(this.CUSTOM_END_SKY_TEXTURES)) {

			RenderSystem.enableBlend();
			RenderSystem.defaultBlendFunc();
			// Depth writes are off so the sky quads do not hide geometry drawn later; they are
			// turned back on after the loop.
			RenderSystem.depthMask(false);
			RenderSystem.setShader(class_757::method_34543);

			RenderSystem.setShaderTexture(0, CUSTOM_END_SKY_TEXTURES);

			class_289 tessellator = class_289.method_1348();
			class_287 bufferBuilder = tessellator.method_1349();

			// third is about 0.333 and thirds about 0.667, so the three columns span 0 to 0.333,
			// 0.333 to 0.667 and 0.667 to 1, and the two rows split at v = 0.5.
			float third = 1.0f / 3.0f;
			float thirds = third * 2;
			// UV corners of the current face within the 3x2 grid of the custom texture
			float[] points = new float[] { 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f };
			// Each pass saves the matrix state, applies one face's rotation (none for face 0),
			// draws one quad and restores, so rotations do not build up across faces.
			for (int i = 0; i < 6; ++i) {
				matrices.method_22903();
				if (i == 0) {
					// Face 0 takes the left column, top row: u from 0 to 0.333, v from 0 to 0.5.
					points = new float[] { third, 0.0f, 0.0f, 0.0f, 0.0f, 0.5f, third, 0.5f };
				}
				if (i == 1) {
					matrices.method_22907(class_1160.field_20703.method_23214(90.0f));
					// Face 1 takes the right column, bottom row: u 0.667 to 1, v 0.5 to 1.
					points = new float[] { thirds, 0.5f, thirds, 1.0f, 1.0f, 1.0f, 1.0f, 0.5f };
				}
				if (i == 2) {
					matrices.method_22907(class_1160.field_20703.method_23214(-90.0f));
					// Face 2 takes the left bottom cell; faces 3, 4 and 5 take the middle top,
					// right top and middle bottom cells, so each of the six cells is used once.
					points = new float[] { third, 1.0f, third, 0.5f, 0.0f, 0.5f, 0.0f, 1.0f };
				}
				if (i == 3) {
					matrices.method_22907(class_1160.field_20703.method_23214(180.0f));
					points = new float[] { third, 0.5f, thirds, 0.5f, thirds, 0.0f, third, 0.0f };

				}
				if (i == 4) {
					matrices.method_22907(class_1160.field_20707.method_23214(90.0f));
					points = new float[] { thirds, 0.5f, 1.0f, 0.5f, 1.0f, 0.0f, thirds, 0.0f };
				}
				if (i == 5) {
					matrices.method_22907(class_1160.field_20707.method_23214(-90.0f));
					points = new float[] { thirds, 0.5f, third, 0.5f, third, 1.0f, thirds, 1.0f };
				}

				// Every face draws the same quad on the plane y = -100 with x and z at ±100,
				// placed by the current matrix; points gives the UV pair for each corner in order,
				// in opaque white.
				class_1159 matrix4f = matrices.method_23760().method_23761();
				bufferBuilder.method_1328(class_293.class_5596.field_27382, class_290.field_1575);
				bufferBuilder.method_22918(matrix4f, -100.0f, -100.0f, -100.0f).method_22913(points[0], points[1])
						.method_1336(255, 255, 255, 255).method_1344();
				bufferBuilder.method_22918(matrix4f, -100.0f, -100.0f, 100.0f).method_22913(points[2], points[3])
						.method_1336(255, 255, 255, 255).method_1344();
				bufferBuilder.method_22918(matrix4f, 100.0f, -100.0f, 100.0f).method_22913(points[4], points[5])
						.method_1336(255, 255, 255, 255).method_1344();
				bufferBuilder.method_22918(matrix4f, 100.0f, -100.0f, -100.0f).method_22913(points[6], points[7])
						.method_1336(255, 255, 255, 255).method_1344();
				tessellator.method_1350();
				matrices.method_22909();
			}
			// Undoes the depthMask(false) and enableBlend from the start of this branch.
			RenderSystem.depthMask(true);
			RenderSystem.enableTexture();
			RenderSystem.disableBlend();
		}
		else{
			RenderSystem.enableBlend();
			RenderSystem.defaultBlendFunc();
			RenderSystem.depthMask(false);
			RenderSystem.setShader(class_757::method_34543);

			RenderSystem.setShaderTexture(0, field_4061);

			class_289 tessellator = class_289.method_1348();
			class_287 bufferBuilder = tessellator.method_1349();
			for (int i = 0; i < 6; ++i) {
				matrices.method_22903();
				if (i == 1) {
					matrices.method_22907(class_1160.field_20703.method_23214(90.0f));
				}
				if (i == 2) {
					matrices.method_22907(class_1160.field_20703.method_23214(-90.0f));
				}
				if (i == 3) {
					matrices.method_22907(class_1160.field_20703.method_23214(180.0f));
				}
				if (i == 4) {
					matrices.method_22907(class_1160.field_20707.method_23214(90.0f));
				}
				if (i == 5) {
					matrices.method_22907(class_1160.field_20707.method_23214(-90.0f));
				}
				class_1159 matrix4f = matrices.method_23760().method_23761();
				bufferBuilder.method_1328(class_293.class_5596.field_27382, class_290.field_1575);
				// UVs here run from 0 to 16 instead of the fractions above, and the vertex colour
				// is 40,40,40 rather than white.
				bufferBuilder.method_22918(matrix4f, -100.0f, -100.0f, -100.0f).method_22913(0.0f, 0.0f)
						.method_1336(40, 40, 40, 255).method_1344();
				bufferBuilder.method_22918(matrix4f, -100.0f, -100.0f, 100.0f).method_22913(0.0f, 16.0f)
						.method_1336(40, 40, 40, 255).method_1344();
				bufferBuilder.method_22918(matrix4f, 100.0f, -100.0f, 100.0f).method_22913(16.0f, 16.0f)
						.method_1336(40, 40, 40, 255).method_1344();
				bufferBuilder.method_22918(matrix4f, 100.0f, -100.0f, -100.0f).method_22913(16.0f, 0.0f)
						.method_1336(40, 40, 40, 255).method_1344();
				tessellator.method_1350();
				matrices.method_22909();
			}
	
	
			// Same restoration as the custom branch, so both paths leave blend and depth-mask
			// state alike.
			RenderSystem.depthMask(true);
			RenderSystem.enableTexture();
			RenderSystem.disableBlend();
		}
		
	}


}
