package com.bralavex.retroapi.mixin.world;

import com.bralavex.retroapi.world.carver.RetroCarvers;

import net.minecraft.class_105;
import net.minecraft.class_18;
import net.minecraft.class_51;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Runs RetroAPI's carvers instead of, or after, the vanilla carver, depending on whether vanilla
 * carving is enabled for the world's dimension.
 *
 * <p>When vanilla carving is disabled, the method is cancelled immediately so the vanilla loop
 * never runs, then RetroCarvers.carve() is called directly. When enabled, the method runs
 * normally and RetroCarvers.carve() fires at the RETURN injection point.</p>
 */
@Mixin(class_105.class)
public class CarverMixin {

    /**
     * With require = 0, the game still starts if this method is not found; the carver hooks are
     * simply not applied.
     */
    @Inject(method = "method_395(Lnet/minecraft/class_51;Lnet/minecraft/class_18;II[B)V",
            at = @At("HEAD"), cancellable = true, require = 0)
    private void retroapi$carveHead(class_51 chunkSource, class_18 world, int chunkX, int chunkZ,
                                    byte[] blocks, CallbackInfo ci) {
        // With a null world both hooks do nothing, and vanilla carving runs unchanged.
        if (world == null) return;
        if (!RetroCarvers.isVanillaCarvingEnabled(world.field_216.field_2179)) {
            RetroCarvers.carve(world, chunkX, chunkZ, blocks);
            // Cancelling here returns before the RETURN hook can fire. The two checks are
            // opposites, so carve() runs exactly once per call.
            ci.cancel();
        }
    }

    @Inject(method = "method_395(Lnet/minecraft/class_51;Lnet/minecraft/class_18;II[B)V",
            at = @At("RETURN"), require = 0)
    private void retroapi$carveTail(class_51 chunkSource, class_18 world, int chunkX, int chunkZ,
                                    byte[] blocks, CallbackInfo ci) {
        if (world == null) return;
        if (RetroCarvers.isVanillaCarvingEnabled(world.field_216.field_2179)) {
            RetroCarvers.carve(world, chunkX, chunkZ, blocks);
        }
    }
}
