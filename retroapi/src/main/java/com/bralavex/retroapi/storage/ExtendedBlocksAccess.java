package com.bralavex.retroapi.storage;

/**
 * Implemented by the chunk: its map of blocks with ids of 256 and more.
 */
public interface ExtendedBlocksAccess {
    ChunkExtendedBlocks retroapi$getExtendedBlocks();
}
