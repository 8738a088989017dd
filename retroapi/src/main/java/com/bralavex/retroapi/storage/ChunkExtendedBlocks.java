package com.bralavex.retroapi.storage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The blocks of one chunk whose ids do not fit the chunk's byte array, keyed by packed local
 * index, and the chunk's cubic biome cells.
 */
public class ChunkExtendedBlocks {
    private final Map<Integer, Integer> blockIds = new HashMap<>();
    private final Map<Integer, Integer> metas = new HashMap<>();
    // Cell y (16 blocks high) -> biome runtime id.
    private final Map<Integer, Integer> cubicBiomes = new HashMap<>();

    /** The byte array's packing: x*2048 + z*128 + y. */
    public static int toIndex(int x, int y, int z) {
        return x << 11 | z << 7 | y;
    }

    public static int indexToX(int index) {
        return index >> 11 & 15;
    }

    public static int indexToY(int index) {
        return index & 127;
    }

    public static int indexToZ(int index) {
        return index >> 7 & 15;
    }

    public boolean hasEntry(int index) {
        return blockIds.containsKey(index);
    }

    /** 0 where there is no entry. */
    public int getBlockId(int index) {
        Integer id = blockIds.get(index);
        return id == null ? 0 : id;
    }

    public int getMetadata(int index) {
        Integer meta = metas.get(index);
        return meta == null ? 0 : meta;
    }

    public void set(int index, int blockId, int meta) {
        blockIds.put(index, blockId);
        metas.put(index, meta);
    }

    public void remove(int index) {
        blockIds.remove(index);
        metas.remove(index);
    }

    public boolean isEmpty() {
        return blockIds.isEmpty();
    }

    /** Index -> block id, read-only. */
    public Map<Integer, Integer> getBlockIds() {
        return Collections.unmodifiableMap(blockIds);
    }

    public boolean hasAnyCubicBiome() {
        return !cubicBiomes.isEmpty();
    }

    /** Cell y -> biome runtime id, read-only. */
    public Map<Integer, Integer> getCubicBiomeMap() {
        return Collections.unmodifiableMap(cubicBiomes);
    }

    /** A negative runtime id unsets the cell. */
    public void setCubicBiome(int cellY, int runtimeId) {
        if (runtimeId < 0) {
            cubicBiomes.remove(cellY);
        } else {
            cubicBiomes.put(cellY, runtimeId);
        }
    }

    /** -1 when the cell has no biome. */
    public int getCubicBiome(int cellY) {
        Integer id = cubicBiomes.get(cellY);
        return id == null ? -1 : id;
    }
}
