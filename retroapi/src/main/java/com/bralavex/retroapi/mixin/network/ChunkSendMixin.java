/*
 * Before method_835 handles an outgoing packet, fills in retroapi's extra data on it from the
 * server's copy of the chunk. class_6 packets get extended block data, and class_441 packets get
 * full block ids. Each branch first checks whether the packet was already filled and returns if
 * so, so a packet is only populated once.
 */
package com.bralavex.retroapi.mixin.network;

import com.bralavex.retroapi.network.BlocksUpdatePacketAccess;
import com.bralavex.retroapi.network.WorldChunkPacketAccess;
import com.bralavex.retroapi.storage.ChunkExtendedBlocks;
import com.bralavex.retroapi.storage.ExtendedBlocksAccess;

import net.minecraft.class_11;
import net.minecraft.class_169;
import net.minecraft.class_43;
import net.minecraft.class_441;
import net.minecraft.class_6;
import net.minecraft.class_69;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Populates the extended block data on outgoing chunk packets and the
 * full 16-bit block IDs on outgoing block update packets, unless they
 * were already populated.
 */
@Mixin(class_11.class)
public class ChunkSendMixin {
    @Shadow public class_69 field_920;

    @Inject(method = "method_835", at = @At("HEAD"))
    private void retroapi$populateExtendedData(class_169 packet, CallbackInfo ci) {
        if (packet instanceof class_6) {
            class_6 wcp = (class_6) packet;
            WorldChunkPacketAccess access = (WorldChunkPacketAccess) wcp;
            if (access.retroapi$getExtCount() > 0) return; // already populated
            // Shifting by 4 turns block coordinates into chunk coordinates and floors for
            // negatives: -17 gives -2.
            int chunkX = wcp.field_5 >> 4;
            int chunkZ = wcp.field_7 >> 4;
            class_43 chunk = field_920.field_1596.method_214(chunkX, chunkZ);
            if (chunk == null) return;
            ChunkExtendedBlocks ext = ((ExtendedBlocksAccess) chunk).retroapi$getExtendedBlocks();
            access.retroapi$populateExtended(ext);
        } else if (packet instanceof class_441) {
            class_441 bsp = (class_441) packet;
            BlocksUpdatePacketAccess access = (BlocksUpdatePacketAccess) bsp;
            if (access.retroapi$getFullBlockIds() != null) return;
            // These two fields are passed as chunk coordinates without shifting. A null chunk is
            // still passed on, where it leaves all ids 0.
            class_43 chunk = field_920.field_1596.method_214(bsp.field_2153, bsp.field_2154);
            access.retroapi$populateFullIds(chunk);
        }
    }
}
