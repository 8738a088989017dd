package com.bralavex.retroapi.storage;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Opens the sidecar files of the world that was opened last. They stand in the region folder of
 * each dimension: {@code region} under the world folder for dimension 0, under {@code DIM<id>}
 * for the others.
 */
public final class SidecarManager {
    private SidecarManager() {}

    private static File worldDir;
    private static final Map<String, RegionSidecar> REGIONS = new HashMap<>();
    private static final Map<String, InventorySidecar> INVENTORIES = new HashMap<>();

    /**
     * Called when a world is opened. A different folder drops the files of the last one.
     */
    public static synchronized void setWorldDir(File dir) {
        if (Objects.equals(dir, worldDir)) return;
        worldDir = dir;
        REGIONS.clear();
        INVENTORIES.clear();
    }

    /** Null until a world is opened. */
    public static synchronized File getWorldDir() {
        return worldDir;
    }

    /** Null where no world folder is known. */
    public static synchronized RegionSidecar getRegion(int dimensionId, int chunkX, int chunkZ) {
        File file = file(dimensionId, chunkX, chunkZ, "blocks");
        return file == null ? null : REGIONS.computeIfAbsent(file.getPath(), p -> new RegionSidecar(file));
    }

    /** Null where no world folder is known. */
    public static synchronized InventorySidecar getInventoryRegion(int dimensionId, int chunkX, int chunkZ) {
        File file = file(dimensionId, chunkX, chunkZ, "inventory");
        return file == null ? null : INVENTORIES.computeIfAbsent(file.getPath(), p -> new InventorySidecar(file));
    }

    // Example: dimension 7, chunk (40, -3) gives DIM7/region/r.1.-1.blocks.dat.
    private static File file(int dimensionId, int chunkX, int chunkZ, String kind) {
        if (worldDir == null) return null;
        File dimDir = dimensionId == 0 ? worldDir : new File(worldDir, "DIM" + dimensionId);
        return new File(new File(dimDir, "region"), "r." + (chunkX >> 5) + "." + (chunkZ >> 5) + "." + kind + ".dat");
    }
}
