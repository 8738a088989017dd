package com.bralavex.retroapi.stationapi.mixin;

import net.minecraft.unmapped.C_31728388;
import net.minecraft.unmapped.C_44627882;
import net.minecraft.unmapped.C_64041439;
import net.modificationstation.stationapi.impl.world.CaveGenBaseImpl;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(C_31728388.class)
public class CarverWorldMixin {

    /**
     * Runs at HEAD so the world is bound before this call does any carving. Casting through Object
     * is needed because this mixin class has no compile-time relation to CaveGenBaseImpl.
     */
    @Inject(method = "m_89315315(Lnet/minecraft/unmapped/C_44627882;Lnet/minecraft/unmapped/C_64041439;II[B)V", at = @At("HEAD"))
    private void retroapi$bindStationWorld(C_44627882 chunkSource, C_64041439 world, int chunkX, int chunkZ, byte[] blocks, CallbackInfo ci) {
        ((CaveGenBaseImpl) (Object) this).stationapi_setWorld(world);
    }
}
