package com.bralavex.retroapi.register.block;

import net.minecraft.unmapped.C_46108969;
import net.minecraft.unmapped.C_81592558;

/**
 * Hook for a block to report a different block and metadata than the ones actually stored in
 * the world.
 */
public interface RetroBlockDisguise {
    /** The block reported in place of this one at the given position. */
    C_81592558 disguisedBlock(C_46108969 world, int x, int y, int z);

    /** Metadata reported with the disguised block; 0 by default. */
    default int disguisedMeta(C_46108969 world, int x, int y, int z) { return 0; }
}
