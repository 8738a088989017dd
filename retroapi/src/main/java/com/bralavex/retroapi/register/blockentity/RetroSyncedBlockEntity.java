package com.bralavex.retroapi.register.blockentity;

import net.minecraft.class_55;
import net.minecraft.class_8;

/**
 * Opt-in full-snapshot sync for block entities.
 *
 * <p>Override the {@code writeSyncNbt} / {@code readSyncNbt} methods to change
 * exactly what is synced (e.g. a subset of fields); the defaults serialize the
 * whole block entity.
 *
 * <p>Server state changes are pushed with {@link RetroBlockEntities#sync(class_55)}.
 */
public interface RetroSyncedBlockEntity {
    /**
     * Writes the state worth syncing into the server→client snapshot.
     * Defaults to whole-block-entity NBT. Override to emit only the fields
     * the player can see or care about.
     */
    default void writeSyncNbt(class_8 nbt) {
        ((class_55) this).method_1078(nbt);
    }

    /** Reads a snapshot written by {@link #writeSyncNbt}. Mirror its format. */
    default void readSyncNbt(class_8 nbt) {
        ((class_55) this).method_1077(nbt);
    }

    /**
     * Hook for clients to react to a freshly applied snapshot (e.g. trigger
     * a re-render). No-op by default.
     */
    default void onSynced() {}
}
