package com.bralavex.retroapi.biome.cubic;

import com.bralavex.retroapi.storage.ChunkExtendedBlocks;
import com.bralavex.retroapi.storage.ExtendedBlocksAccess;

import net.minecraft.class_18;
import net.minecraft.client.Minecraft;
import net.ornithemc.osl.core.api.util.NamespacedIdentifier;
import net.ornithemc.osl.networking.api.PacketBuffer;

/**
 * Client half of {@link CubicBiomeSyncServer}: stores the received cells in the client chunk.
 */
public final class CubicBiomeSyncClient {
    private CubicBiomeSyncClient() {}

    public static void receive(Minecraft minecraft, PacketBuffer buf) {
        int chunkX = buf.readInt();
        int chunkZ = buf.readInt();
        int count = buf.readShort();
        class_18 world = minecraft.field_2804;
        // With no client world the cells have nowhere to go.
        if (world == null) return;
        ChunkExtendedBlocks extended = ((ExtendedBlocksAccess) world.method_214(chunkX, chunkZ)).retroapi$getExtendedBlocks();
        for (int i = 0; i < count; i++) {
            int cellY = buf.readInt();
            String id = buf.readString();
            // An empty or unknown id unsets the cell.
            RetroCubicBiome biome = id.isEmpty() ? null : RetroCubicBiomes.byId(NamespacedIdentifier.parse(id));
            extended.setCubicBiome(cellY, biome == null ? -1 : biome.runtimeId);
        }
    }
}
