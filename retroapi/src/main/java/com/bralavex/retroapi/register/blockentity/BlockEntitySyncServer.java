package com.bralavex.retroapi.register.blockentity;

import com.bralavex.retroapi.network.RetroAPINetworking;

import java.util.List;

import net.minecraft.class_55;
import net.minecraft.class_69;
import net.ornithemc.osl.networking.api.server.ServerPlayNetworking;

/**
 * Server half of {@link RetroSyncedBlockEntity} snapshot sync — pushes a
 * block entity's synced state to clients. Ships the block entity's
 * coordinates followed by the encoded payload as a byte array.
 */
public final class BlockEntitySyncServer {
    private BlockEntitySyncServer() {}

    /** Send {@code be}'s synced state to a single player. */
    public static void sendTo(class_69 player, class_55 be) {
        // A null encoding means nothing is sent to this player.
        byte[] data = BlockEntitySyncCodec.encode(be);
        if (data == null) return;
        send(player, be, data);
    }

    /** Send {@code be}'s synced state to every player in {@code players}. */
    public static void sendToAll(List<?> players, class_55 be) {
        if (players == null || players.isEmpty()) return;
        // Encoded once, and the same array is sent to every player.
        byte[] data = BlockEntitySyncCodec.encode(be);
        if (data == null) return;
        for (Object o : players) {
            // Entries that are not class_69 are skipped without error.
            if (o instanceof class_69 player) send(player, be, data);
        }
    }

    private static void send(class_69 player, class_55 be, byte[] data) {
        ServerPlayNetworking.send(player, RetroAPINetworking.BLOCK_ENTITY_SYNC_CHANNEL, packet -> {
            // The receiver must read three ints in this order, then the byte array.
            packet.writeInt(be.field_1239);
            packet.writeInt(be.field_1240);
            packet.writeInt(be.field_1241);
            packet.writeByteArray(data);
        });
    }
}
