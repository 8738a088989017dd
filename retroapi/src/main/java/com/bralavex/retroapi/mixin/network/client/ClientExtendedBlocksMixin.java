package com.bralavex.retroapi.mixin.network.client;

import com.bralavex.retroapi.network.BlocksUpdatePacketAccess;
import com.bralavex.retroapi.network.WorldChunkPacketAccess;
import com.bralavex.retroapi.storage.ExtendedBlocksAccess;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_18;
import net.minecraft.class_219;
import net.minecraft.class_43;
import net.minecraft.class_441;
import net.minecraft.class_6;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * After the client applied a chunk data packet or a blocks update packet, puts in the blocks
 * of ids 256 and more that the vanilla bytes could not hold.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_219.class)
public class ClientExtendedBlocksMixin {
    @Shadow private class_18 field_1173;

    @Inject(method = "method_1490", at = @At("TAIL"))
    private void retroapi$applyChunkExtended(class_6 packet, CallbackInfo ci) {
        class_43 chunk = field_1173.method_214(packet.field_5 >> 4, packet.field_7 >> 4);
        ((WorldChunkPacketAccess) packet).retroapi$applyExtended(((ExtendedBlocksAccess) chunk).retroapi$getExtendedBlocks());
    }

    /**
     * Vanilla set the low 8 bits of each id; records of 256 and more are set again with the
     * full id.
     */
    @Inject(method = "method_1491", at = @At("TAIL"))
    private void retroapi$applyFullIds(class_441 packet, CallbackInfo ci) {
        short[] fullIds = ((BlocksUpdatePacketAccess) packet).retroapi$getFullBlockIds();
        if (fullIds == null) return;
        class_43 chunk = field_1173.method_214(packet.field_2153, packet.field_2154);
        for (int i = 0; i < packet.field_2158; i++) {
            int id = fullIds[i] & 0xFFFF;
            if (id < 256) continue;
            short pos = packet.field_2155[i];
            int localX = (pos >> 12) & 0xF;
            int localZ = (pos >> 8) & 0xF;
            int y = pos & 0xFF;
            chunk.method_861(localX, y, localZ, id, packet.field_2157[i]);
            field_1173.method_246(packet.field_2153 * 16 + localX, y, packet.field_2154 * 16 + localZ);
        }
    }
}
