package com.bralavex.retroapi.mixin.world;

import com.bralavex.retroapi.world.carver.RetroCarvers;

import net.minecraft.unmapped.C_31728388;
import net.minecraft.unmapped.C_44627882;
import net.minecraft.unmapped.C_64041439;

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
@Mixin(C_31728388.class)
public class CarverMixin {

    /**
     * With require = 0, the game still starts if this method is not found; the carver hooks are
     * simply not applied.
     */
    @Inject(method = "m_89315315(Lnet/minecraft/unmapped/C_44627882;Lnet/minecraft/unmapped/C_64041439;II[B)V",
            at = @At("HEAD"), cancellable = true, require = 0)
    private void retroapi$carveHead(C_44627882 chunkSource, C_64041439 world, int chunkX, int chunkZ,
                                    byte[] blocks, CallbackInfo ci) {
        // With a null world both hooks do nothing, and vanilla carving runs unchanged.
        if (world == null) return;
        if (!RetroCarvers.isVanillaCarvingEnabled(world.f_00524883.f_09977150)) {
            RetroCarvers.carve(world, chunkX, chunkZ, blocks);
            // Cancelling here returns before the RETURN hook can fire. The two checks are
            // opposites, so carve() runs exactly once per call.
            ci.cancel();
        }
    }

    @Inject(method = "m_89315315(Lnet/minecraft/unmapped/C_44627882;Lnet/minecraft/unmapped/C_64041439;II[B)V",
            at = @At("RETURN"), require = 0)
    private void retroapi$carveTail(C_44627882 chunkSource, C_64041439 world, int chunkX, int chunkZ,
                                    byte[] blocks, CallbackInfo ci) {
        if (world == null) return;
        if (RetroCarvers.isVanillaCarvingEnabled(world.f_00524883.f_09977150)) {
            RetroCarvers.carve(world, chunkX, chunkZ, blocks);
        }
    }
}
