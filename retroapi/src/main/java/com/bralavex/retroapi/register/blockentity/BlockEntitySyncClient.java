package com.bralavex.retroapi.register.blockentity;

import net.minecraft.class_18;
import net.minecraft.client.Minecraft;
import net.ornithemc.osl.networking.api.PacketBuffer;

/**
 * Client half of {@link BlockEntitySyncServer}: applies the snapshot to the block entity at the
 * sent coordinates in the client world.
 */
public final class BlockEntitySyncClient {
    private BlockEntitySyncClient() {}

    public static void receive(Minecraft minecraft, PacketBuffer buf) {
        int x = buf.readInt();
        int y = buf.readInt();
        int z = buf.readInt();
        byte[] data = buf.readByteArray();
        class_18 world = minecraft.field_2804;
        if (world == null) return;
        // The chunk keys its block entities by chunk-local coordinates.
        BlockEntitySyncCodec.decode(world.method_214(x >> 4, z >> 4).method_882(x & 15, y, z & 15), data);
    }
}
