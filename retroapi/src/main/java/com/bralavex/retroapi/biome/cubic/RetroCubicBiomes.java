package com.bralavex.retroapi.biome.cubic;

import com.bralavex.retroapi.storage.ExtendedBlocksAccess;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_18;
import net.minecraft.class_43;
import net.minecraft.class_73;
import net.ornithemc.osl.core.api.util.NamespacedIdentifier;

/**
 * Registry of cubic biomes, and the biome of each 16-block-high cell of a chunk.
 */
public final class RetroCubicBiomes {
    private RetroCubicBiomes() {}

    private static final List<RetroCubicBiome> BY_RUNTIME_ID = new ArrayList<>();
    private static final Map<NamespacedIdentifier, RetroCubicBiome> BY_ID = new HashMap<>();

    /**
     * Gives the biome the next runtime id (0, 1, ...), in registration order.
     */
    public static RetroCubicBiome register(RetroCubicBiome biome) {
        biome.runtimeId = BY_RUNTIME_ID.size();
        BY_RUNTIME_ID.add(biome);
        BY_ID.put(biome.getId(), biome);
        return biome;
    }

    /** Null for an id never given. */
    public static RetroCubicBiome byRuntimeId(int runtimeId) {
        return runtimeId >= 0 && runtimeId < BY_RUNTIME_ID.size() ? BY_RUNTIME_ID.get(runtimeId) : null;
    }

    public static RetroCubicBiome byId(NamespacedIdentifier id) {
        return BY_ID.get(id);
    }

    /**
     * Sets the biome of cell {@code cellY} (blocks cellY*16 to cellY*16+15) of the chunk; null
     * unsets it. On a server world the players in range are sent the cell.
     */
    public static void set(class_18 world, int chunkX, int cellY, int chunkZ, RetroCubicBiome biome) {
        class_43 chunk = world.method_214(chunkX, chunkZ);
        ((ExtendedBlocksAccess) chunk).retroapi$getExtendedBlocks().setCubicBiome(cellY, biome == null ? -1 : biome.runtimeId);
        chunk.field_967 = true;
        if (world instanceof class_73) {
            CubicBiomeSyncServer.sendCell(world, chunkX, cellY, chunkZ, biome);
        }
    }

    /** The biome of the cell, null when none is set. */
    public static RetroCubicBiome get(class_18 world, int chunkX, int cellY, int chunkZ) {
        class_43 chunk = world.method_214(chunkX, chunkZ);
        return byRuntimeId(((ExtendedBlocksAccess) chunk).retroapi$getExtendedBlocks().getCubicBiome(cellY));
    }
}
