package com.bralavex.retroapi.register.rendertype;

/**
 * Draws a block of a custom render type in the world, in place of the vanilla path.
 */
@FunctionalInterface
public interface CustomBlockRenderer {
    /** Returns whether anything was drawn, as the game's own block render does. */
    boolean render(BlockRenderContext context);
}
