/*
 * Replaces the resource lookup method_14486 with a version that, while EndSky.payAttention is set,
 * also records whether a resource exists. That path clears the flag, scans packs from the end of
 * field_14283, and returns the first match without metadata, with EndSky.valid left true on a
 * match and false after a miss. Otherwise the lookup searches the same way, but also pairs the
 * resource with a metadata file found in the same or a later pack.
 */
package net.Talridor.EndSky.mixins;

import com.google.common.collect.Lists;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import net.Talridor.EndSky.EndSky;
import net.minecraft.class_2960;
import net.minecraft.class_3262;
import net.minecraft.class_3264;
import net.minecraft.class_3294;
import net.minecraft.class_3298;
import net.minecraft.class_3306;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_3294.class)
public class NamespaceResourceManagerMixin {
    public NamespaceResourceManagerMixin(class_3264 type) {
        this.field_14284 = type;
    }

    @Shadow
    protected final List<class_3262> field_14283 = Lists.<class_3262>newArrayList();
    @Shadow
    private final class_3264 field_14284;

    @Shadow
    private void method_14472(class_2960 id) throws IOException {}

    @Shadow
    protected InputStream method_14476(class_2960 id, class_3262 resourcePack) throws IOException {return null;}

    @Shadow
    static class_2960 method_14473(class_2960 id) {
        // The namespace is kept and the path gains a suffix, so "textures/a.png" becomes
        // "textures/a.png.mcmeta".
        return new class_2960(id.method_12836(), id.method_12832() + ".mcmeta");
    }

    @Overwrite
    public class_3298 method_14486(class_2960 id) throws IOException {
        // When the sky renderer asks, record in EndSky.valid whether any pack provides the resource
        if (EndSky.payAttention) {
            EndSky.payAttention = false;
            // Scanning from the last pack down gives later packs priority. valid is rewritten for
            // each pack checked, so it ends true only on a match. With an empty list it keeps its
            // old value.
            for(int i = this.field_14283.size() - 1; i >= 0; --i) {
                class_3262 resourcePack = this.field_14283.get(i);
                if (resourcePack.method_14411(this.field_14284, id)) {
                    EndSky.valid = true;
                    return new class_3306(resourcePack.method_14409(), id, this.method_14476(id, resourcePack), null);
                } else {
                    EndSky.valid = false;
                }
            }

            throw new FileNotFoundException(id.toString());
        } else {
        this.method_14472(id);
        class_3262 metadataPack = null;
        class_2960 metadataId = method_14473(id);

        for(int i = this.field_14283.size() - 1; i >= 0; --i) {
            class_3262 resourcePack = this.field_14283.get(i);
            // Only the first metadata hit from the end is kept. For example, with packs [A, B, C]
            // where C holds x.png.mcmeta and B holds x.png, the loop records C and then returns
            // B's x.png with C's metadata.
            if (metadataPack == null && resourcePack.method_14411(this.field_14284, metadataId)) {
                metadataPack = resourcePack;
            }

            if (resourcePack.method_14411(this.field_14284, id)) {
                InputStream metadataStream = null;
                if (metadataPack != null) {
                    metadataStream = this.method_14476(metadataId, metadataPack);
                }

                return new class_3306(resourcePack.method_14409(), id, this.method_14476(id, resourcePack), metadataStream);
            }
        }

        throw new FileNotFoundException(id.toString());
        }
    }
}
