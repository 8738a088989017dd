package com.bralavex.retroapi.voxelshapes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_25;

/**
 * Boxes placed at a block position. The game boxes are made on each call, as the game makes a
 * block's collision box.
 */
public final class VoxelShape {
    private final VoxelBox[] boxes;
    private final int x, y, z;

    VoxelShape(VoxelBox[] boxes, int x, int y, int z) {
        this.boxes = boxes;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** The boxes in block-local coordinates. */
    public List<class_25> getBoxes() {
        return toGame(0, 0, 0);
    }

    /** The boxes in world coordinates. */
    public List<class_25> getOffsetBoxes() {
        return toGame(x, y, z);
    }

    private List<class_25> toGame(int dx, int dy, int dz) {
        List<class_25> list = new ArrayList<>(boxes.length);
        for (VoxelBox b : boxes) {
            list.add(class_25.method_87(b.minX() + dx, b.minY() + dy, b.minZ() + dz,
                    b.maxX() + dx, b.maxY() + dy, b.maxZ() + dz));
        }
        return list;
    }
}
