package com.bralavex.retroapi.register.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_14;
import net.minecraft.class_17;

/**
 * Look-ups of the block a {@link RetroBlockDisguise} wears at a position, and of the worn block
 * remembered for a position whose host was just removed.
 */
public final class RetroDisguises {
    private RetroDisguises() {}

    private record Worn(class_14 world, class_17 block, int meta) {}

    /**
     * Keyed by position, and given back only for the world the entry was remembered in. An entry
     * lives from the host's removal until the next block is placed there.
     */
    private static final Map<Long, Worn> REMEMBERED = new HashMap<>();

    /** The block worn at the position, or null where the block there is not a disguise. */
    public static class_17 at(class_14 world, int x, int y, int z) {
        RetroBlockDisguise host = host(world, x, y, z);
        return host == null ? null : host.disguisedBlock(world, x, y, z);
    }

    /** Metadata of the worn block at the position; 0 where there is no disguise. */
    public static int metaAt(class_14 world, int x, int y, int z) {
        RetroBlockDisguise host = host(world, x, y, z);
        return host == null ? 0 : host.disguisedMeta(world, x, y, z);
    }

    /** The live worn block, else the one remembered for the position in this world. */
    public static class_17 liveOrRemembered(class_14 world, int x, int y, int z) {
        class_17 worn = at(world, x, y, z);
        if (worn != null) return worn;
        synchronized (REMEMBERED) {
            Worn w = REMEMBERED.get(key(x, y, z));
            return w == null || w.world != world ? null : w.block;
        }
    }

    /** Metadata of the worn block remembered for the position; 0 when none is. */
    public static int rememberedMeta(int x, int y, int z) {
        synchronized (REMEMBERED) {
            Worn w = REMEMBERED.get(key(x, y, z));
            return w == null ? 0 : w.meta;
        }
    }

    /**
     * Called before the block at the position is replaced by {@code newId}: remembers what a
     * host there wears when it is removed, forgets the position when something else is placed.
     */
    public static void onReplace(class_14 world, int x, int y, int z, int newId) {
        class_17 worn = newId == 0 ? at(world, x, y, z) : null;
        synchronized (REMEMBERED) {
            if (worn != null) {
                REMEMBERED.put(key(x, y, z), new Worn(world, worn, metaAt(world, x, y, z)));
            } else if (newId != 0 && !REMEMBERED.isEmpty()) {
                REMEMBERED.remove(key(x, y, z));
            }
        }
    }

    private static RetroBlockDisguise host(class_14 world, int x, int y, int z) {
        if (world == null) return null;
        int id = world.method_1776(x, y, z);
        class_17 block = id > 0 && id < class_17.field_1937.length ? class_17.field_1937[id] : null;
        return block instanceof RetroBlockDisguise d ? d : null;
    }

    private static long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | (y & 0xFFFL);
    }
}
