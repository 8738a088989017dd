package com.bralavex.retroapi.stationapi.mixin;

import net.minecraft.class_105;
import net.minecraft.class_18;
import net.minecraft.class_51;
import net.modificationstation.stationapi.impl.world.CaveGenBaseImpl;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Binds the chunk's world into the carver at the start of method_395 so the
// StationAPI cave-gen implementation has a world set before carving.
@Mixin(class_105.class)
public class CarverWorldMixin {
    /**
     * Rebinding at the head of every call gives each carve the world passed in for that chunk; the
     * cast requires this class to carry CaveGenBaseImpl.
     */
    @Inject(method = "method_395(Lnet/minecraft/class_51;Lnet/minecraft/class_18;II[B)V", at = @At("HEAD"))
    private void retroapi$bindStationWorld(class_51 chunkSource, class_18 world, int chunkX, int chunkZ, byte[] blocks, CallbackInfo ci) {
        ((CaveGenBaseImpl) (Object) this).stationapi_setWorld(world);
    }
}
