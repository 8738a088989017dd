package com.bralavex.retroapi.voxelshapes;

/**
 * One box of a block's shape, in block-local coordinates (a full block is 0 to 1 on each axis).
 */
public record VoxelBox(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
}
