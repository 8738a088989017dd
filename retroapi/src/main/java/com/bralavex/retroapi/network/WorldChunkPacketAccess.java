package com.bralavex.retroapi.network;

import com.bralavex.retroapi.storage.ChunkExtendedBlocks;

/**
 * Implemented by the chunk data packet: the chunk's extended blocks, carried after the vanilla
 * bytes.
 */
public interface WorldChunkPacketAccess {
    /** The entries the packet carries; 0 until populated or read. */
    int retroapi$getExtCount();

    /** Takes a copy of the chunk's entries to send. */
    void retroapi$populateExtended(ChunkExtendedBlocks extended);

    /** Replaces the block entries of {@code extended} by the ones carried. */
    void retroapi$applyExtended(ChunkExtendedBlocks extended);
}
