/*
 * Hooks the upload call inside method_1100 and takes that method's path argument as a trailing
 * parameter, so the wrapper can tell which image is being loaded.
 */
package com.bralavex.retroapi.mixin.client.atlas;

import com.bralavex.retroapi.client.texture.AtlasExpander;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import java.awt.image.BufferedImage;
import java.io.IOException;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_76;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Uploads the terrain atlas grown by {@link AtlasExpander} in place of the vanilla one.
 */
@Mixin(class_76.class)
@Environment(EnvType.CLIENT)
public class TerrainAtlasMixin {
    @WrapOperation(method = "method_1100",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_76;method_1089(Ljava/awt/image/BufferedImage;I)V"))
    private void retroapi$expandTerrain(class_76 self, BufferedImage image, int id, Operation<Void> original, String path) throws IOException {
        // Only the exact path "/terrain.png" is replaced; every other image, and the texture id in
        // every case, go on to the original upload unchanged.
        original.call(self, path.equals("/terrain.png") ? AtlasExpander.build(image) : image, id);
    }
}
