/*
 * Replaces class_761's method_3250 so it first checks for an optional texture, then draws six
 * 200-unit square quads rotated into the faces of a cube. Binding the custom texture with
 * EndSky.payAttention set lets the other mixins write EndSky.valid, and that value picks the
 * branch. Without the texture, field_4061 is tiled dark grey on every face. With it, each face
 * samples its own cell of a three-by-two grid. Both branches set blend and depth state before
 * drawing and restore it afterwards.
 */
package net.Talridor.EndSky.mixins;

import com.mojang.blaze3d.systems.RenderSystem;

import net.Talridor.EndSky.EndSky;
import net.minecraft.class_1060;
import net.minecraft.class_1159;
import net.minecraft.class_1160;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4013;
import net.minecraft.class_4587;
import net.minecraft.class_4599;
import net.minecraft.class_761;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_761.class)
public abstract class CustomSkyMixin implements class_4013, AutoCloseable{

	@Final
	@Mutable
	@Shadow
	private final class_1060 field_4057;
	@Final
	@Shadow
	private static final class_2960 field_4061 = new class_2960("textures/environment/end_sky.png");
	private final class_2960 CUSTOM_END_SKY_TEXTURES = new class_2960("textures/environment/custom_end_sky.png");
	private boolean valid;

	public CustomSkyMixin(class_310 mcIn, class_4599 rainTimeBuffersIn) {
		// field_4057 is a shadowed final, so it is assigned here from mcIn.method_1531(), and
		// every bind in method_3250 goes through it.
		field_4057 = mcIn.method_1531();
	}

	@Overwrite
	private void method_3250(class_4587 matrices){
		// Binding the custom texture with payAttention set records whether it exists in EndSky.valid
		EndSky.payAttention = true;
		field_4057.method_22813(CUSTOM_END_SKY_TEXTURES);
		// Read right after the bind, so the branch follows the check made during this call.
		valid = EndSky.valid;
		if (!valid) {
			RenderSystem.disableAlphaTest();
			RenderSystem.enableBlend();
			RenderSystem.defaultBlendFunc();
			RenderSystem.depthMask(false);
			// Rebinds the built-in texture, replacing the custom id bound for the check above.
			field_4057.method_22813(field_4061);
			class_289 tessellator = class_289.method_1348();
			class_287 bufferBuilder = tessellator.method_1349();

			// Pass 0 keeps the matrix and passes 1 to 5 each add one rotation. The
			// method_22903/method_22909 pair around each pass stops rotations from adding up
			// across passes.
			for (int i = 0; i < 6; ++i) {
				matrices.method_22903();
				if (i == 1) {
					matrices.method_22907(class_1160.field_20703.method_23214(90.0F));
				}

				if (i == 2) {
					matrices.method_22907(class_1160.field_20703.method_23214(-90.0F));
				}

				if (i == 3) {
					matrices.method_22907(class_1160.field_20703.method_23214(180.0F));
				}

				if (i == 4) {
					matrices.method_22907(class_1160.field_20707.method_23214(90.0F));
				}

				if (i == 5) {
					matrices.method_22907(class_1160.field_20707.method_23214(-90.0F));
				}

				class_1159 matrix4f = matrices.method_23760().method_23761();
				bufferBuilder.method_1328(7, class_290.field_1575);
				// UVs run from 0 to 16, so the texture repeats 16 times along each edge, and the
				// vertex colour 40,40,40 darkens it.
				bufferBuilder.method_22918(matrix4f, -100.0F, -100.0F, -100.0F).method_22913(0.0F, 0.0F).method_1336(40, 40, 40, 255).method_1344();
				bufferBuilder.method_22918(matrix4f, -100.0F, -100.0F, 100.0F).method_22913(0.0F, 16.0F).method_1336(40, 40, 40, 255).method_1344();
				bufferBuilder.method_22918(matrix4f, 100.0F, -100.0F, 100.0F).method_22913(16.0F, 16.0F).method_1336(40, 40, 40, 255).method_1344();
				bufferBuilder.method_22918(matrix4f, 100.0F, -100.0F, -100.0F).method_22913(16.0F, 0.0F).method_1336(40, 40, 40, 255).method_1344();
				tessellator.method_1350();
				matrices.method_22909();
			}

			RenderSystem.depthMask(true);
			RenderSystem.enableTexture();
			RenderSystem.disableBlend();
			RenderSystem.enableAlphaTest();
		} else {
			RenderSystem.disableAlphaTest();
			RenderSystem.enableBlend();
			RenderSystem.defaultBlendFunc();
			RenderSystem.depthMask(false);
			field_4057.method_22813(CUSTOM_END_SKY_TEXTURES);
			class_289 tessellator = class_289.method_1348();
			class_287 bufferbuilder = tessellator.method_1349();
			// third and thirds mark the column edges of a grid three cells wide, and rows split at
			// v = 0.5.
			float third = 1.0f/3.0f;
			float thirds = 2.0f/3.0f;
			// UV corners of the current face within the 3x2 texture layout
			float[] points = new float[8];

			// Each cell is used once: faces 0, 3 and 4 take the v 0 to 0.5 row at columns one, two
			// and three, and faces 2, 5 and 1 take the v 0.5 to 1 row at the same columns.
			for (int i = 0; i < 6; ++i) {
				matrices.method_22903();
				if (i == 0) {
					// Face 0 covers u 0 to third and v 0 to 0.5. The corner order, which differs
					// per face, sets how the cell is turned on the quad.
					points = new float[] { third, 0.0f, 0.0f, 0.0f, 0.0f, 0.5f, third, 0.5f };
				}

				if (i == 1) {
					matrices.method_22907(class_1160.field_20703.method_23214(90.0F));
					points = new float[] { thirds, 0.5f, thirds, 1.0f, 1.0f, 1.0f, 1.0f, 0.5f };
				}

				if (i == 2) {
					matrices.method_22907(class_1160.field_20703.method_23214(-90.0F));
					points = new float[] { third, 1.0f, third, 0.5f, 0.0f, 0.5f, 0.0f, 1.0f};
				}

				if (i == 3) {
					matrices.method_22907(class_1160.field_20703.method_23214(180.0F));
					points = new float[] { third, 0.5f, thirds, 0.5f, thirds, 0.0f, third, 0.0f };
				}

				if (i == 4) {
					matrices.method_22907(class_1160.field_20707.method_23214(90.0F));
					points = new float[] { thirds, 0.5f, 1.0f, 0.5f, 1.0f, 0.0f, thirds, 0.0f };
				}

				if (i == 5) {
					matrices.method_22907(class_1160.field_20707.method_23214(-90.0F));
					points = new float[] { thirds, 0.5f, third, 0.5f, third, 1.0f, thirds, 1.0f };
				}

				class_1159 matrix4f = matrices.method_23760().method_23761();
				bufferbuilder.method_1328(7, class_290.field_1575);
				// The vertex colour is full white, unlike the fallback's grey, so the custom
				// texture keeps its own brightness.
				bufferbuilder.method_22918(matrix4f, -100.0F, -100.0F, -100.0F).method_22913(points[0], points[1]).method_1336(255, 255, 255, 255).method_1344();
				bufferbuilder.method_22918(matrix4f, -100.0F, -100.0F, 100.0F).method_22913(points[2], points[3]).method_1336(255, 255, 255, 255).method_1344();
				bufferbuilder.method_22918(matrix4f, 100.0F, -100.0F, 100.0F).method_22913(points[4], points[5]).method_1336(255, 255, 255, 255).method_1344();
				bufferbuilder.method_22918(matrix4f, 100.0F, -100.0F, -100.0F).method_22913(points[6], points[7]).method_1336(255, 255, 255, 255).method_1344();
				tessellator.method_1350();
				matrices.method_22909();
			}

			RenderSystem.depthMask(true);
			RenderSystem.enableTexture();
			RenderSystem.disableBlend();
			RenderSystem.enableAlphaTest();
		}
	}
}
