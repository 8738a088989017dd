/*
 * Moves one chunk's extra block entries and cubic biome cells between a region's sidecar file and
 * a ChunkExtendedBlocks. loadChunkData copies each stored block entry, and each biome cell whose
 * identifier still resolves, into the target. saveChunkData rebuilds the chunk's compound from
 * that object's block ids, metadata and biome map and hands it to put, which rewrites the file.
 * Biome cells go to disk by identifier and come back under whatever runtime id that identifier has
 * at load time.
 */
package com.bralavex.retroapi.storage;

import com.bralavex.retroapi.biome.cubic.RetroCubicBiome;
import com.bralavex.retroapi.biome.cubic.RetroCubicBiomes;

import java.io.File;
import java.util.Map;

import net.minecraft.class_202;
import net.minecraft.class_43;
import net.minecraft.class_8;
import net.ornithemc.osl.core.api.util.NamespacedIdentifier;

/**
 * A region's extended blocks and cubic biome cells, per chunk: "Blocks" {i, id, m} and
 * "Biomes" {y, biome}. Biomes are kept by identifier, as runtime ids follow registration order.
 */
public class RegionSidecar extends SidecarFile {
    /**
     * Package-private; SidecarManager.getRegion builds these and caches one per file path, and the
     * superclass constructor reads the whole file here.
     */
    RegionSidecar(File file) {
        super(file);
    }

    public void loadChunkData(class_43 chunk, ChunkExtendedBlocks extended) {
        // The entry is looked up by field_962 and field_963 of the class_43; with no entry,
        // extended is left exactly as it was.
        class_8 data = get(chunk.field_962, chunk.field_963);
        if (data == null) return;
        class_202 blocks = data.method_1034("Blocks");
        // The null check sits in the loop condition, so a compound with no Blocks list loads no
        // blocks but still goes on to read its biomes.
        for (int i = 0; blocks != null && i < blocks.method_1398(); i++) {
            class_8 entry = (class_8) blocks.method_1396(i);
            extended.set(entry.method_1027("i"), entry.method_1027("id"), entry.method_1027("m"));
        }
        class_202 biomes = data.method_1034("Biomes");
        for (int i = 0; biomes != null && i < biomes.method_1398(); i++) {
            class_8 entry = (class_8) biomes.method_1396(i);
            // A biome no longer registered is left out.
            RetroCubicBiome biome = RetroCubicBiomes.byId(NamespacedIdentifier.parse(entry.method_1031("biome")));
            if (biome != null) {
                extended.setCubicBiome(entry.method_1027("y"), biome.getRuntimeId());
            }
        }
    }

    /** A chunk with neither blocks nor biome cells drops its entry. */
    public void saveChunkData(int chunkX, int chunkZ, ChunkExtendedBlocks extended) {
        if (extended.isEmpty() && !extended.hasAnyCubicBiome()) {
            put(chunkX, chunkZ, null);
            return;
        }
        // Metadata is fetched only for indices present in getBlockIds, so an index with metadata
        // but no id is not written.
        class_202 blocks = new class_202();
        for (Map.Entry<Integer, Integer> e : extended.getBlockIds().entrySet()) {
            class_8 entry = new class_8();
            entry.method_1015("i", e.getKey());
            entry.method_1015("id", e.getValue());
            entry.method_1015("m", extended.getMetadata(e.getKey()));
            blocks.method_1397(entry);
        }
        class_202 biomes = new class_202();
        for (Map.Entry<Integer, Integer> e : extended.getCubicBiomeMap().entrySet()) {
            RetroCubicBiome biome = RetroCubicBiomes.byRuntimeId(e.getValue());
            // A runtime id with no registered biome is skipped, so that cell is not written and is
            // absent on the next load.
            if (biome == null) continue;
            class_8 entry = new class_8();
            entry.method_1015("y", e.getKey());
            // Stored as the identifier's string form, which loadChunkData turns back with
            // NamespacedIdentifier.parse.
            entry.method_1019("biome", biome.getId().toString());
            biomes.method_1397(entry);
        }
        class_8 data = new class_8();
        data.method_1017("Blocks", blocks);
        data.method_1017("Biomes", biomes);
        // Each call replaces the chunk's whole entry and, through put, rewrites the region's
        // entire file.
        put(chunkX, chunkZ, data);
    }
}
