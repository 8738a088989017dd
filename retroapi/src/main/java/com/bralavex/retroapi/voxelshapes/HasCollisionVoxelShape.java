package com.bralavex.retroapi.voxelshapes;

import net.minecraft.class_18;

/**
 * A block that collides with these boxes; it takes precedence over {@link HasVoxelShape} for
 * collision. A null shape leaves the position without collision.
 */
public interface HasCollisionVoxelShape {
    VoxelShape getCollisionVoxelShape(class_18 world, int x, int y, int z);
}
