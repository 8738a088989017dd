package com.bralavex.retroapi.tag;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_14;
import net.minecraft.class_17;
import net.minecraft.class_54;

/**
 * Per-player block position currently being broken, together with its world.
 *
 * <p>{@link #current(class_54, class_17)} only returns a target whose position still holds the
 * queried block, so a stale target is ignored.
 */
public final class RetroBreakTarget {
    /**
     * Weak keys let a player's entry disappear once the player is no longer referenced.
     * WeakHashMap is not thread-safe, so every access locks on it.
     */
    private static final Map<class_54, RetroBreakTarget> CURRENT = new WeakHashMap<>();

    private final class_14 world;
    private final int x, y, z;

    private RetroBreakTarget(class_14 world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static void set(class_54 player, class_14 world, int x, int y, int z) {
        if (player == null || world == null) return;
        synchronized (CURRENT) {
            // Each player has one target; a new one replaces the old.
            CURRENT.put(player, new RetroBreakTarget(world, x, y, z));
        }
    }

    public static void clear(class_54 player) {
        if (player == null) return;
        synchronized (CURRENT) {
            CURRENT.remove(player);
        }
    }

    /** The raw current target for {@code player}, with no block-identity validation. */
    public static RetroBreakTarget current(class_54 player) {
        if (player == null) return null;
        synchronized (CURRENT) {
            return CURRENT.get(player);
        }
    }

    /**
     * The current target for {@code player} if and only if it is set, non-null, and still
     * positioned at a block whose id matches {@code block}. Returns null otherwise.
     */
    public static RetroBreakTarget current(class_54 player, class_17 block) {
        RetroBreakTarget t = current(player);
        if (t == null || block == null) return null;
        // Only the block id is compared, not the metadata. This world read happens outside the
        // lock.
        return t.world.method_1776(t.x, t.y, t.z) == block.field_1915 ? t : null;
    }

    /**
     * The current target of any player whose target is at a block whose id matches
     * {@code block}. Use when the caller has no player to look up by.
     * Picks the first matching entry.
     */
    public static RetroBreakTarget currentAny(class_17 block) {
        if (block == null) return null;
        synchronized (CURRENT) {
            // WeakHashMap order is unspecified, so with several matches the returned target is
            // arbitrary.
            for (RetroBreakTarget t : CURRENT.values()) {
                if (t == null) continue;
                if (t.world.method_1776(t.x, t.y, t.z) == block.field_1915) return t;
            }
        }
        return null;
    }

    /** The current target whose coordinates are {@code (x,y,z)}, or null. */
    public static RetroBreakTarget currentAt(int x, int y, int z) {
        synchronized (CURRENT) {
            for (RetroBreakTarget t : CURRENT.values()) {
                if (t == null) continue;
                // Only coordinates are compared, so a target in another world at the same position
                // also matches.
                if (t.x == x && t.y == y && t.z == z) return t;
            }
        }
        return null;
    }

    public class_14 world() { return world; }
    public int x() { return x; }
    public int y() { return y; }
    public int z() { return z; }
}
