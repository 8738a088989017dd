package com.bralavex.retroapi.voxelshapes;

import java.util.Arrays;

/**
 * An unplaced set of boxes. {@link #withBox} returns a new data with one more box, so a base can
 * be shared; {@link #withOffset} places the boxes at a block position.
 */
public final class VoxelData {
    private final VoxelBox[] boxes;

    public VoxelData(VoxelBox... boxes) {
        this.boxes = boxes.clone();
    }

    public VoxelData withBox(VoxelBox box) {
        VoxelBox[] more = Arrays.copyOf(boxes, boxes.length + 1);
        more[boxes.length] = box;
        return new VoxelData(more);
    }

    /**
     * Marks data built once and kept for many {@link #withOffset} calls. The boxes are held in
     * their final form from the start, so this returns the same data.
     */
    public VoxelData preCache() {
        return this;
    }

    public VoxelShape withOffset(int x, int y, int z) {
        return new VoxelShape(boxes, x, y, z);
    }
}
