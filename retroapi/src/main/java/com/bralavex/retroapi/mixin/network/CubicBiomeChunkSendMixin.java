/*
 * Before method_835 handles an outgoing class_6 packet, looks up the chunk at that packet's
 * position and hands it, with the player, to CubicBiomeSyncServer.sendChunk.
 */
package com.bralavex.retroapi.mixin.network;

import com.bralavex.retroapi.biome.cubic.CubicBiomeSyncServer;

import net.minecraft.class_11;
import net.minecraft.class_169;
import net.minecraft.class_43;
import net.minecraft.class_6;
import net.minecraft.class_69;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Sends the RetroAPI cubic-biome data of a chunk whenever a
 * vanilla chunk packet is sent to the player.
 */
@Mixin(class_11.class)
public class CubicBiomeChunkSendMixin {
    @Shadow public class_69 field_920;

    /**
     * require = 0 keeps Mixin from failing if this injection matches no target. Nothing is
     * cancelled, so the vanilla handling still runs after it.
     */
    @Inject(method = "method_835", at = @At("HEAD"), require = 0)
    private void retroapi$sendCubicBiomes(class_169 packet, CallbackInfo ci) {
        if (!(packet instanceof class_6)) return;
        class_6 chunkPacket = (class_6) packet;
        class_43 chunk = field_920.field_1596.method_214(chunkPacket.field_5 >> 4, chunkPacket.field_7 >> 4);
        CubicBiomeSyncServer.sendChunk(field_920, chunk);
    }
}
