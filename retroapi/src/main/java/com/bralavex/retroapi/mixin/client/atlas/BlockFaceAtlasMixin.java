package com.bralavex.retroapi.mixin.client.atlas;

import com.bralavex.retroapi.client.texture.AtlasExpander;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_13;
import net.minecraft.class_17;
import net.minecraft.class_67;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Moves the U and V of the block renderer's six face methods from the vanilla 16-tile grid over
 * 256 pixels to the tile's place in the terrain atlas of the runtime size. At 256 every UV stays
 * as it was. The U that {@code PartialFaceUvMixin} aligns is already in the grown atlas and
 * replaces the one mapped here.
 */
@Mixin(class_13.class)
@Environment(EnvType.CLIENT)
public abstract class BlockFaceAtlasMixin {
    @Shadow public int field_83;      // texture override, negative when unset

    @WrapOperation(method = {"method_46", "method_55", "method_61", "method_65", "method_67", "method_69"},
        at = @At(value = "INVOKE", target = "Lnet/minecraft/class_67;method_1688(DDDDD)V"))
    private void retroapi$grownAtlasUv(class_67 tess, double x, double y, double z, double u, double v,
                                       Operation<Void> original,
                                       class_17 block, double originX, double originY, double originZ, int texture) {
        int tile = field_83 >= 0 ? field_83 : texture;
        double size = AtlasExpander.terrainAtlasSize;
        // Vanilla places the tile at column tile & 15 and row tile & 240 (in pixels) over 256; the
        // offset is grouped so that at 256 the UV comes back unchanged.
        original.call(tess, x, y, z,
            (u * 256 + (AtlasExpander.tileColumn(tile) * 16 - (tile & 15) * 16)) / size,
            (v * 256 + (AtlasExpander.tileRow(tile) * 16 - (tile & 240))) / size);
    }
}
