/*
 * Replaces method_3250 of class_761 through a mixin so that it draws a textured box around the
 * view in six passes, one per face. Each pass pushes the matrix stack, rotates it for that face,
 * builds one four-vertex quad, draws it with the tessellator and pops. Blending is turned on and
 * depth writes off before the loop, and both are restored after it. The constructor fills
 * field_4057, which binds field_4061 before any drawing.
 */
package net.Talridor.EndSky.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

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
public abstract class CustomSkyMixin  implements class_4013, AutoCloseable {
    @Mutable @Final @Shadow private final class_1060 field_4057;
    @Final @Shadow private static final class_2960 field_4061 = new class_2960("textures/environment/end_sky.png");

    /**
     * Only field_4057 is assigned here, from mcIn.method_1531().
     */
    public CustomSkyMixin(class_310 mcIn, class_4599 rainTimeBuffersIn)
    {
        this.field_4057 = mcIn.method_1531();
    }



    @Overwrite
    private void method_3250(class_4587 matrixStackIn)
    {
        RenderSystem.disableAlphaTest();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // With depth writes off, the box leaves the depth buffer unchanged, so geometry drawn
        // later is not hidden behind it.
        RenderSystem.depthMask(false);
        // The sky texture is a 3x2 grid; each face of the box samples one cell.
        this.field_4057.method_22813(field_4061);
        class_289 tessellator = class_289.method_1348();
        class_287 bufferbuilder = tessellator.method_1349();


        // The u axis is split at one third and two thirds, and the v axis at 0.5. This gives the
        // six cells.
        float third = (1.0f/3.0f);
        float thirds = (2.0f/3.0f);
        float[] points = new float[8];
        // Each face uses a different cell. Face 0 takes u 0 to 1/3 and v 0 to 0.5, face 3 takes u
        // 1/3 to 2/3 on the same row, and face 5 takes u 1/3 to 2/3 with v 0.5 to 1. Across the
        // six faces, every cell is used exactly once.
        for (int i = 0; i < 6; ++i)
        {
            // The pop at the end of each pass undoes this face's rotation. Without it, the
            // rotations would add up from one face to the next.
            matrixStackIn.method_22903();
            if (i == 0)
            {
                points = new float[]{third, 0, 0, 0, 0, 0.5f, third, 0.5f};
            }

            if (i == 1)
            {
                matrixStackIn.method_22907(class_1160.field_20703.method_23214(90.0F));
                points = new float[]{thirds, 0.5f, thirds, 1, 1, 1, 1, 0.5f};
            }

            if (i == 2)
            {
                matrixStackIn.method_22907(class_1160.field_20703.method_23214(-90.0F));
                points = new float[]{third, 1, third, 0.5f, 0, 0.5f, 0, 1};

            }

            if (i == 3)
            {
                matrixStackIn.method_22907(class_1160.field_20703.method_23214(180.0F));
                points = new float[]{third, 0.5f, thirds, 0.5f, thirds, 0, third, 0};



            }

            if (i == 4)
            {
                matrixStackIn.method_22907(class_1160.field_20707.method_23214(90.0F));
                points = new float[]{thirds, 0.5f, 1, 0.5f, 1, 0, thirds, 0};
            }

            if (i == 5)
            {
                matrixStackIn.method_22907(class_1160.field_20707.method_23214(-90.0F));
                points = new float[]{thirds, 0.5f, third, 0.5f, third, 1, thirds, 1};

            }
            class_1159 matrix4f = matrixStackIn.method_23760().method_23761();
            // Each face opens its own batch, which tessellator.method_1350 then draws. The begin
            // and draw calls must stay paired inside the loop.
            bufferbuilder.method_1328(7, class_290.field_1575);
            // The quad lies at y = -100, with x and z corners at ±100. Each vertex takes the next
            // two entries of points as its u and v.
            bufferbuilder.method_22918(matrix4f, -100.0F, -100.0F, -100.0F).method_22913(points[0], points[1]).method_1336(255, 255, 255, 255).method_1344();
            bufferbuilder.method_22918(matrix4f, -100.0F, -100.0F, 100.0F).method_22913(points[2], points[3]).method_1336(255, 255, 255, 255).method_1344();
            bufferbuilder.method_22918(matrix4f, 100.0F, -100.0F, 100.0F).method_22913(points[4], points[5]).method_1336(255, 255, 255, 255).method_1344();
            bufferbuilder.method_22918(matrix4f, 100.0F, -100.0F, -100.0F).method_22913(points[6], points[7]).method_1336(255, 255, 255, 255).method_1344();
            tessellator.method_1350();
            matrixStackIn.method_22909();
        }

        // Depth writes, blending and the alpha test are restored after the loop.
        RenderSystem.depthMask(true);
        RenderSystem.enableTexture();
        RenderSystem.disableBlend();
        RenderSystem.enableAlphaTest();

    }


}
