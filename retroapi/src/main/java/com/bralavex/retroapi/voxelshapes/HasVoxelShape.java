package com.bralavex.retroapi.voxelshapes;

import net.minecraft.class_18;

/**
 * A block made of boxes: it collides with them and rays pass between them. A null shape leaves
 * the position without collision and with the game's own ray test.
 */
public interface HasVoxelShape {
    VoxelShape getVoxelShape(class_18 world, int x, int y, int z);
}
