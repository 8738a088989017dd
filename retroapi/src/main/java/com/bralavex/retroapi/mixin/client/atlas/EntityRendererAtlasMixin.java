package com.bralavex.retroapi.mixin.client.atlas;

import com.bralavex.retroapi.client.texture.AtlasExpander;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_579;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Replaces the hard-coded 256 terrain atlas size in {@code method_2028} with the
 * runtime terrain atlas size.
 */
@Mixin(class_579.class)
@Environment(EnvType.CLIENT)
public abstract class EntityRendererAtlasMixin {
    /**
     * Every 256.0F float constant in method_2028 is replaced, so any future 256.0F there would
     * also become the atlas size.
     */
    @ModifyConstant(method = "method_2028", constant = @Constant(floatValue = 256.0F))
    private float retroapi$fireAtlasSize(float original) {
        return AtlasExpander.terrainAtlasSize;
    }
}
