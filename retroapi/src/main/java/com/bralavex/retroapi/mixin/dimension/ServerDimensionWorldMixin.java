package com.bralavex.retroapi.mixin.dimension;

import com.bralavex.retroapi.dimension.RetroDimensionRegistry;
import com.bralavex.retroapi.mixin.storage.WorldAccessor;

import java.util.Arrays;

import net.minecraft.class_50;
import net.minecraft.class_73;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Injects into {@code MinecraftServer.method_2157(int)} at HEAD. A registered modded dimension
 * gets its own server world, made on the overworld's storage the first time it is asked for and
 * kept among the server's worlds ({@code field_2841}). Vanilla and unknown ids fall through.
 */
@Mixin(MinecraftServer.class)
public class ServerDimensionWorldMixin {
    @Shadow public class_73[] field_2841;

    @Inject(method = "method_2157", at = @At("HEAD"), cancellable = true)
    private void retroapi$moddedWorld(int id, CallbackInfoReturnable<class_73> cir) {
        if (RetroDimensionRegistry.isVanillaId(id) || RetroDimensionRegistry.getBySerialId(id) == null) return;
        for (class_73 world : field_2841) {
            if (world != null && world.field_216.field_2179 == id) {
                cir.setReturnValue(world);
                return;
            }
        }
        // class_50.method_1767 gives the registered dimension, so its chunks go to its DIM<id> folder.
        class_73 world = new class_73(((WorldAccessor) field_2841[0]).retroapi$getStorage(), class_50.method_1767(id));
        field_2841 = Arrays.copyOf(field_2841, field_2841.length + 1);
        field_2841[field_2841.length - 1] = world;
        cir.setReturnValue(world);
    }
}
