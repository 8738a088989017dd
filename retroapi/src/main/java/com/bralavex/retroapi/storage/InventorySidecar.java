package com.bralavex.retroapi.storage;

import com.bralavex.retroapi.register.item.RetroItemAccess;

import java.io.File;

import net.minecraft.class_17;
import net.minecraft.class_18;
import net.minecraft.class_202;
import net.minecraft.class_31;
import net.minecraft.class_339;
import net.minecraft.class_43;
import net.minecraft.class_55;
import net.minecraft.class_8;

/**
 * Keeps out of the vanilla chunk NBT what a game without the mod cannot load: block entities
 * standing on extended blocks ("TileEntities", whole) and stacks of ids only the mod gives in
 * block entity inventories ("Items": {x, y, z, Items}). Both come back when the chunk loads.
 */
public class InventorySidecar extends SidecarFile {
    InventorySidecar(File file) {
        super(file);
    }

    /** Runs after vanilla wrote the chunk into {@code nbt}. */
    public void filterAndSave(int chunkX, int chunkZ, class_8 nbt, ChunkExtendedBlocks extended) {
        class_202 movedEntities = new class_202();
        class_202 movedItems = new class_202();
        class_202 blockEntities = nbt.method_1034("TileEntities");
        if (blockEntities != null) {
            class_202 kept = new class_202();
            for (int i = 0; i < blockEntities.method_1398(); i++) {
                class_8 be = (class_8) blockEntities.method_1396(i);
                int x = be.method_1027("x");
                int y = be.method_1027("y");
                int z = be.method_1027("z");
                if (extended.hasEntry(ChunkExtendedBlocks.toIndex(x & 15, y, z & 15))) {
                    movedEntities.method_1397(be);
                    continue;
                }
                kept.method_1397(be);
                class_202 items = be.method_1034("Items");
                if (items == null) continue;
                class_202 keptItems = new class_202();
                class_202 modItems = new class_202();
                for (int j = 0; j < items.method_1398(); j++) {
                    class_8 item = (class_8) items.method_1396(j);
                    (isModOnly(item) ? modItems : keptItems).method_1397(item);
                }
                if (modItems.method_1398() == 0) continue;
                be.method_1017("Items", keptItems);
                class_8 entry = new class_8();
                entry.method_1015("x", x);
                entry.method_1015("y", y);
                entry.method_1015("z", z);
                entry.method_1017("Items", modItems);
                movedItems.method_1397(entry);
            }
            nbt.method_1017("TileEntities", kept);
        }
        if (movedEntities.method_1398() == 0 && movedItems.method_1398() == 0) {
            put(chunkX, chunkZ, null);
            return;
        }
        class_8 data = new class_8();
        data.method_1017("TileEntities", movedEntities);
        data.method_1017("Items", movedItems);
        put(chunkX, chunkZ, data);
    }

    /** Runs after the chunk and its extended blocks were loaded. */
    public void restoreChunkContent(class_43 chunk, class_18 world) {
        class_8 data = get(chunk.field_962, chunk.field_963);
        if (data == null) return;
        class_202 entities = data.method_1034("TileEntities");
        for (int i = 0; entities != null && i < entities.method_1398(); i++) {
            class_55 be = class_55.method_1068((class_8) entities.method_1396(i));
            if (be != null) {
                chunk.method_862(be.field_1239 & 15, be.field_1240, be.field_1241 & 15, be);
            }
        }
        class_202 items = data.method_1034("Items");
        for (int i = 0; items != null && i < items.method_1398(); i++) {
            class_8 entry = (class_8) items.method_1396(i);
            int x = entry.method_1027("x");
            int y = entry.method_1027("y");
            int z = entry.method_1027("z");
            class_55 be = chunk.field_964.get(new class_339(x & 15, y, z & 15));
            if (be == null) continue;
            // The stacks go back into the block entity's own NBT, which it then reads again.
            class_8 tag = new class_8();
            be.method_1078(tag);
            class_202 all = tag.method_1034("Items");
            if (all == null) all = new class_202();
            class_202 moved = entry.method_1034("Items");
            for (int j = 0; j < moved.method_1398(); j++) {
                all.method_1397(moved.method_1396(j));
            }
            tag.method_1017("Items", all);
            be.method_1077(tag);
        }
    }

    // Blocks of 256 and more, and items handed out by RetroItemAccess.
    private static boolean isModOnly(class_8 item) {
        // The game reads the stack's id in its own form.
        class_31 stack = new class_31(0, 0, 0);
        stack.method_713(item);
        int id = stack.field_753;
        if (id < 256) return false;
        return id < class_17.field_1937.length && class_17.field_1937[id] != null
                || RetroItemAccess.isAllocated(id);
    }
}
