/*
 * Gives class_416 a two-box voxel shape chosen by its metadata: the shared base box plus one of
 * four second boxes, built once in the static block and offset to the block position on each
 * query.
 */
package com.bralavex.retroapi.mixin.voxelshapes;

import com.bralavex.retroapi.voxelshapes.HasVoxelShape;
import com.bralavex.retroapi.voxelshapes.VoxelBox;
import com.bralavex.retroapi.voxelshapes.VoxelData;
import com.bralavex.retroapi.voxelshapes.VoxelShape;

import net.minecraft.class_18;
import net.minecraft.class_416;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_416.class)
public class StairsVoxelShapeMixin implements HasVoxelShape {
    @Unique
    private static final VoxelData retroapi$BASE_VOXEL_DATA = new VoxelData(new VoxelBox(0, 0, 0, 1, 0.5, 1));
    @Unique
    private static final VoxelData[] retroapi$VOXEL_DATUM = new VoxelData[4];

    static {
        // All four added boxes start at 0.5 in their second value, where the base box ends in its
        // fifth. Entries 0 and 1 split at 0.5 on the first and fourth values; entries 2 and 3
        // split on the third and sixth.
        retroapi$VOXEL_DATUM[0] = retroapi$BASE_VOXEL_DATA.withBox(new VoxelBox(0.5, 0.5, 0, 1, 1, 1)).preCache();
        retroapi$VOXEL_DATUM[1] = retroapi$BASE_VOXEL_DATA.withBox(new VoxelBox(0, 0.5, 0, 0.5, 1, 1)).preCache();
        retroapi$VOXEL_DATUM[2] = retroapi$BASE_VOXEL_DATA.withBox(new VoxelBox(0, 0.5, 0.5, 1, 1, 1)).preCache();
        retroapi$VOXEL_DATUM[3] = retroapi$BASE_VOXEL_DATA.withBox(new VoxelBox(0, 0.5, 0, 1, 1, 0.5)).preCache();
    }

    @Override
    public VoxelShape getVoxelShape(class_18 world, int x, int y, int z) {
        int meta = world.method_1778(x, y, z);
        // Guards the array index; a null shape contributes no boxes in VoxelMoveCheckMixin.
        if (meta < 0 || meta > 3) {
            return null;
        }

        return retroapi$VOXEL_DATUM[meta].withOffset(x, y, z);
    }
}
