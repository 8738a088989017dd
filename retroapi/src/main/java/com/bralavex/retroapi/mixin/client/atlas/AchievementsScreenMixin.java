/*
 * Redirects the first method_1936 call in class_609's method_1998 to a quad built by hand through
 * class_67.field_2054. It takes texel coordinates and divides them by the runtime
 * AtlasExpander.terrainAtlasSize rather than a fixed 256.
 */
package com.bralavex.retroapi.mixin.client.atlas;

import com.bralavex.retroapi.client.texture.AtlasExpander;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_32;
import net.minecraft.class_609;
import net.minecraft.class_67;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * The achievements screen background paints block textures with raw UVs that
 * assume a 256 atlas. Scale the UV by the runtime atlas size.
 */
@Mixin(class_609.class)
@Environment(EnvType.CLIENT)
public abstract class AchievementsScreenMixin extends class_32 {
    @Redirect(method = "method_1998",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_609;method_1936(IIIIII)V", ordinal = 0))
    private void retroapi$fixTerrainDrawTexture(class_609 self, int x, int y, int u, int v, int width, int height) {
        // Factor from texel to UV. With an atlas of 512, u = 32 gives 32 / 512 = 0.0625, where a
        // 256 divisor would give 0.125.
        float scale = 1.0F / AtlasExpander.terrainAtlasSize;
        class_67 t = class_67.field_2054;
        t.method_1695();
        // Corners go (x, y+height), (x+width, y+height), (x+width, y), (x, y), each with
        // field_2522 as the third coordinate.
        t.method_1688(x, y + height, field_2522, u * scale, (v + height) * scale);
        t.method_1688(x + width, y + height, field_2522, (u + width) * scale, (v + height) * scale);
        t.method_1688(x + width, y, field_2522, (u + width) * scale, v * scale);
        t.method_1688(x, y, field_2522, u * scale, v * scale);
        t.method_1685();
    }
}
