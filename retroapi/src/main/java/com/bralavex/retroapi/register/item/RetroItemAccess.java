package com.bralavex.retroapi.register.item;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_124;
import net.minecraft.class_17;

/**
 * Hands out free item ids for items that do not pick their own.
 */
public final class RetroItemAccess {
    private RetroItemAccess() {}

    // Item ids (field_461 form) handed out so far.
    private static final Set<Integer> ALLOCATED = new HashSet<>();

    /**
     * A free item id in the form the class_124 constructor takes (it adds 256). Slots are searched
     * from the top down, away from block ids that count up from 256; a slot held by a block is
     * not free.
     */
    public static int allocateId() {
        for (int slot = class_124.field_468.length - 1; slot >= 256; slot--) {
            if (class_124.field_468[slot] == null
                    && (slot >= class_17.field_1937.length || class_17.field_1937[slot] == null)) {
                ALLOCATED.add(slot);
                return slot - 256;
            }
        }
        throw new IllegalStateException("No free item id left");
    }

    /** Whether {@code itemId} (as in field_461) was handed out by {@link #allocateId}. */
    public static boolean isAllocated(int itemId) {
        return ALLOCATED.contains(itemId);
    }
}
