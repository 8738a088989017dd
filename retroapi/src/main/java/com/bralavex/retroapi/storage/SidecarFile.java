package com.bralavex.retroapi.storage;

import com.bralavex.retroapi.RetroAPI;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import net.minecraft.class_202;
import net.minecraft.class_8;
import net.minecraft.class_83;

/**
 * One region's file of per-chunk compounds, in the game's gzipped NBT form: a root tag with a
 * "Chunks" list of {x, z, Data}. Read once when opened, written whenever a chunk's data changes.
 */
abstract class SidecarFile {
    private final File file;
    private final Map<Long, class_8> chunks = new HashMap<>();

    SidecarFile(File file) {
        this.file = file;
        class_8 root = readRoot(file);
        if (root == null) return;
        class_202 list = root.method_1034("Chunks");
        for (int i = 0; list != null && i < list.method_1398(); i++) {
            class_8 entry = (class_8) list.method_1396(i);
            chunks.put(key(entry.method_1027("x"), entry.method_1027("z")), entry.method_1033("Data"));
        }
    }

    /** The root tag of a gzipped NBT file, or null when there is none to read. */
    static class_8 readRoot(File file) {
        if (!file.isFile()) return null;
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(new FileInputStream(file))))) {
            return class_83.method_337(in);
        } catch (IOException e) {
            RetroAPI.LOGGER.warn("Could not read {}", file, e);
            return null;
        }
    }

    /** Writes the root tag in the game's gzipped NBT form; a null root deletes the file. */
    static void writeRoot(File file, class_8 root) {
        if (root == null) {
            file.delete();
            return;
        }
        file.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(new FileOutputStream(file))))) {
            class_83.method_335(root, out);
        } catch (IOException e) {
            RetroAPI.LOGGER.warn("Could not write {}", file, e);
        }
    }

    private static long key(int chunkX, int chunkZ) {
        return (long) chunkX << 32 | chunkZ & 0xFFFFFFFFL;
    }

    /** Null when the chunk has no entry. */
    class_8 get(int chunkX, int chunkZ) {
        return chunks.get(key(chunkX, chunkZ));
    }

    /** A null data drops the chunk's entry; the file goes when no entry is left. */
    void put(int chunkX, int chunkZ, class_8 data) {
        if (data == null) {
            if (chunks.remove(key(chunkX, chunkZ)) == null) return;
        } else {
            chunks.put(key(chunkX, chunkZ), data);
        }
        write();
    }

    private void write() {
        if (chunks.isEmpty()) {
            writeRoot(file, null);
            return;
        }
        class_202 list = new class_202();
        for (Map.Entry<Long, class_8> e : chunks.entrySet()) {
            class_8 entry = new class_8();
            entry.method_1015("x", (int) (e.getKey() >> 32));
            entry.method_1015("z", (int) (long) e.getKey());
            entry.method_1018("Data", e.getValue());
            list.method_1397(entry);
        }
        class_8 root = new class_8();
        root.method_1017("Chunks", list);
        writeRoot(file, root);
    }
}
