package com.bralavex.retroapi.register.block;

import net.minecraft.class_14;
import net.minecraft.class_17;

/**
 * Hook for a block to report a different block and metadata than the ones actually stored in
 * the world.
 */
public interface RetroBlockDisguise {
    /** The block reported in place of this one at the given position. */
    class_17 disguisedBlock(class_14 world, int x, int y, int z);

    /** Metadata reported with the disguised block; 0 by default. */
    default int disguisedMeta(class_14 world, int x, int y, int z) { return 0; }
}
