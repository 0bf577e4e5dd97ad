/*
 * Hooks the head of class_1060's bindTextureInner so that a bind made while the flag is set also
 * asks field_5287 about the id. That check clears EndSky.payAttention, stores the answer in
 * EndSky.valid, and registers a class_1049 for the id when the answer turns from false to true.
 */
package net.Talridor.EndSky.mixins;

import net.Talridor.EndSky.EndSky;
import net.minecraft.class_1044;
import net.minecraft.class_1049;
import net.minecraft.class_1060;
import net.minecraft.class_2960;
import net.minecraft.class_3300;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1060.class)
public class TextureManagerMixin {
    public TextureManagerMixin(class_3300 resourceContainer) {
        this.field_5287 = resourceContainer;
    }

    @Shadow
    private final class_3300 field_5287; // resourceContainer

    @Shadow
    public void method_4616(class_2960 textureLocation, class_1044 abstractTexture) {}

    @Inject(method = "bindTextureInner", at = @At(value = "HEAD"), cancellable = true)
    private void bindTextureInner(class_2960 id, CallbackInfo ci) {
        // ci is never cancelled, so the original bind still runs after this check.
        if (EndSky.payAttention) {
            EndSky.payAttention = false;
            boolean oldValid = EndSky.valid;
            EndSky.valid = field_5287.method_18234(id);
            // Register the texture once it becomes available
            if (EndSky.valid && !oldValid) {
                // Registering only on the false-to-true change means no new texture object is made
                // on later checks while the resource stays present.
                method_4616(id, new class_1049(id));
            }
        }
    }

}
