package com.bralavex.retroapi.register.rendertype;

/**
 * Settings of the game's block renderer a custom renderer may change; implemented by
 * {@code BlockRendererMixin}.
 */
public interface RetroBlockRendererAccess {
    /** Colours the four corners of the next faces, each value times alpha, until cleaned up. */
    void retroapi$setupSmoothFace(float luminousness1, float luminousness2, float luminousness3, float luminousness4, float alpha);

    void retroapi$cleanupSmoothFace();

    /** Draws every face with this sprite; negative: each face's own. */
    void retroapi$setTextureOverride(int sprite);

    void retroapi$setFlipTexture(boolean flip);

    /** Quarter turns of the texture of one side (0 to 5). */
    void retroapi$setFaceRotation(int side, int ccWRotations);

    /** Draws faces even where a neighbour hides them. */
    void retroapi$setSkipFaceCulling(boolean skip);
}
