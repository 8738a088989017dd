/*
 * Sends cubic biome assignments from the server to clients on the cubic biome channel. Both
 * messages use one layout: chunk X, chunk Z, a short count, then for each cell an int cell Y and a
 * biome id string. sendCell broadcasts one changed cell to players near its chunk, while sendChunk
 * sends a chunk's whole cell map to one player.
 */
package com.bralavex.retroapi.biome.cubic;

import com.bralavex.retroapi.network.RetroAPINetworking;
import com.bralavex.retroapi.storage.ChunkExtendedBlocks;
import com.bralavex.retroapi.storage.ExtendedBlocksAccess;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_18;
import net.minecraft.class_43;
import net.minecraft.class_69;
import net.ornithemc.osl.networking.api.server.ServerPlayNetworking;

public final class CubicBiomeSyncServer {
    private CubicBiomeSyncServer() {}

    static void sendCell(class_18 world, int chunkX, int cellY, int chunkZ, RetroCubicBiome biome) {
        // A null biome goes out as an empty id string.
        String id = biome == null ? "" : biome.getId().toString();
        // Entries of field_200 that are not class_69 are skipped.
        for (Object o : world.field_200) {
            if (!(o instanceof class_69)) continue;
            class_69 player = (class_69) o;
            if (!inRange(player, chunkX, chunkZ)) continue;
            ServerPlayNetworking.send(player, RetroAPINetworking.CUBIC_BIOME_CHANNEL, buf -> {
                buf.writeInt(chunkX);
                buf.writeInt(chunkZ);
                // The count is fixed at 1 so this single-cell payload has the same layout as a
                // sendChunk message.
                buf.writeShort(1);
                buf.writeInt(cellY);
                buf.writeString(id);
            });
        }
    }

    public static void sendChunk(class_69 player, class_43 chunk) {
        if (chunk == null) return;
        ChunkExtendedBlocks extended = ((ExtendedBlocksAccess) chunk).retroapi$getExtendedBlocks();
        // A chunk with no cubic biome data sends no message at all.
        if (!extended.hasAnyCubicBiome()) return;

        // The copy fixes the size written and the entries looped over, and LinkedHashMap keeps the
        // source map's order.
        Map<Integer, Integer> cells = new LinkedHashMap<>(extended.getCubicBiomeMap());
        int chunkX = chunk.field_962;
        int chunkZ = chunk.field_963;

        ServerPlayNetworking.send(player, RetroAPINetworking.CUBIC_BIOME_CHANNEL, buf -> {
            buf.writeInt(chunkX);
            buf.writeInt(chunkZ);
            buf.writeShort(cells.size());
            for (Map.Entry<Integer, Integer> e : cells.entrySet()) {
                buf.writeInt(e.getKey());
                // Runtime ids are mapped back to biome ids for the wire, and an unknown runtime id
                // is sent as an empty string.
                RetroCubicBiome biome = RetroCubicBiomes.byRuntimeId(e.getValue());
                buf.writeString(biome == null ? "" : biome.getId().toString());
            }
        });
    }

    // Whether the player's chunk is within 16 chunks of the given chunk on both axes.
    private static boolean inRange(class_69 player, int chunkX, int chunkZ) {
        // Flooring before the shift puts negative positions in the right chunk: x = -0.5 floors to
        // -1, and -1 >> 4 gives chunk -1, where a plain cast would give 0.
        int px = (int) Math.floor(player.field_1600) >> 4;
        int pz = (int) Math.floor(player.field_1602) >> 4;
        return Math.abs(px - chunkX) <= 16
            && Math.abs(pz - chunkZ) <= 16;
    }
}
