package com.bralavex.retroapi.register.rendertype;

import com.bralavex.retroapi.state.RetroBlockState;
import com.bralavex.retroapi.state.RetroStates;

import net.minecraft.class_13;
import net.minecraft.class_14;
import net.minecraft.class_17;

/**
 * What a {@link CustomBlockRenderer} draws: the game's block renderer, the block and where it
 * stands.
 */
public record BlockRenderContext(class_13 renderer, class_17 block, int x, int y, int z, class_14 world) {

    /** The renderer's smooth face, texture override, flip, face rotation and culling settings. */
    public RetroBlockRendererAccess access() {
        return (RetroBlockRendererAccess) renderer;
    }

    public RetroBlockState state() {
        return RetroStates.get(world, x, y, z);
    }
}
