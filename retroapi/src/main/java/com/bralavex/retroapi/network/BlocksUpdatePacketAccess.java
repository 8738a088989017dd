package com.bralavex.retroapi.network;

import net.minecraft.class_43;

/**
 * Implemented by the blocks update packet: the full 16-bit id of each record.
 */
public interface BlocksUpdatePacketAccess {
    /** Null until populated or read. */
    short[] retroapi$getFullBlockIds();

    /** Reads each record's id from the chunk. */
    void retroapi$populateFullIds(class_43 chunk);
}
