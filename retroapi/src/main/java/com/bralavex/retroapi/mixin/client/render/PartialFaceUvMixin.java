package com.bralavex.retroapi.mixin.client.render;

import com.bralavex.retroapi.client.model.RetroAtlas;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_13;
import net.minecraft.class_17;
import net.minecraft.class_67;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Aligns the U coordinate of the east and south faces of partial-bounds blocks to the
 * block's texture grid: each vertex samples the texel column matching its edge position
 * within the block. Full-span faces, out-of-cube bounds, rotated faces and the
 * {@code field_84} mode keep the vanilla UV.
 */
@Mixin(class_13.class)
@Environment(EnvType.CLIENT)
public abstract class PartialFaceUvMixin {
    @Shadow public int field_83;      // texture override, negative when unset
    @Shadow public boolean field_84;
    @Shadow public int field_86;      // EAST face rotation
    @Shadow public int field_88;      // SOUTH face rotation

    /**
     * Every method_1688 vertex call in method_61 is redirected. The trailing parameters capture
     * method_61's block, origin and texture arguments.
     */
    @Redirect(method = "method_61",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/class_67;method_1688(DDDDD)V"))
    private void retroapi$alignEastFaceUv(class_67 tess, double x, double y, double z, double u, double v,
                                          class_17 block, double originX, double originY, double originZ, int texture) {
        // x - originX is the vertex's position inside the block, compared against the block's x bounds.
        double resU = retroapi$alignedU(u, x - originX,
            block.field_1920, block.field_1923, texture, field_86);
        tess.method_1688(x, y, z, resU, v);
    }

    @Redirect(method = "method_69",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/class_67;method_1688(DDDDD)V"))
    private void retroapi$alignSouthFaceUv(class_67 tess, double x, double y, double z, double u, double v,
                                           class_17 block, double originX, double originY, double originZ, int texture) {
        double resU = retroapi$alignedU(u, z - originZ,
            block.field_1922, block.field_1925, texture, field_88);
        tess.method_1688(x, y, z, resU, v);
    }

    @Unique
    private double retroapi$alignedU(double vanillaU, double edgeCoord,
                                     double min, double max, int texture, int rotation) {
        // Full bounds along this face's u axis -> vanilla cube grid is correct; leave it.
        if (min <= 0.0 && max >= 1.0) {
            return vanillaU;
        }
        if (!(min < 0.0) && !(max > 1.0) && rotation == 0 && !field_84) {
            int tile = field_83 >= 0 ? field_83 : texture;
            // Pick the texel column of whichever bound this vertex sits on.
            boolean atMin = Math.abs(edgeCoord - min) <= Math.abs(edgeCoord - max);
            // Columns count from the right edge. Bounds of 0.25 and 0.75 give 16 - 4 - 0.01 =
            // 11.99 at min and 16 - 12 = 4 at max. The 0.01 keeps the min edge inside column 11
            // rather than on the boundary of column 12.
            double pixel = atMin ? 16.0 - min * 16.0 - 0.01 : 16.0 - max * 16.0;
            return RetroAtlas.terrainU(tile, pixel);
        }
        return vanillaU;
    }
}
