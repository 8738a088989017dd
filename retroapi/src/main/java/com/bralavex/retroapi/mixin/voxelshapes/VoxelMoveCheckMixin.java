/*
 * Makes the first method_832 call in class_11.method_1425 depend on whether the box from field_920
 * overlaps any block box around it. The scan covers every cell between the floored lower and
 * ceiled upper bounds. It builds each block's boxes the way BlockVoxelShapeMixin does: collision
 * shape first, then voxel shape, then the block's method_1624 box. If no part passes the method_90
 * test, the call is skipped; otherwise it runs with the original arguments.
 */
package com.bralavex.retroapi.mixin.voxelshapes;

import com.bralavex.retroapi.voxelshapes.HasCollisionVoxelShape;
import com.bralavex.retroapi.voxelshapes.HasVoxelShape;
import com.bralavex.retroapi.voxelshapes.VoxelShape;

import java.util.List;

import net.minecraft.class_11;
import net.minecraft.class_17;
import net.minecraft.class_25;
import net.minecraft.class_63;
import net.minecraft.class_69;
import net.minecraft.class_73;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_11.class)
public abstract class VoxelMoveCheckMixin {
    @Shadow
    private class_69 field_920;

    @Shadow
    private MinecraftServer field_919;

    /**
     * ordinal = 0 limits the redirect to the first method_832 call in method_1425; later calls
     * there are untouched.
     */
    @Redirect(method = "method_1425", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_11;method_832(DDDFF)V", ordinal = 0))
    private void retroapi$verifyBlockIntersectionForBlockVoxelShapes(class_11 instance, double dx, double dy
            , double dz, float yaw, float pitch) {

        class_73 world = field_919.method_2157(field_920.field_529);
        class_25 originalPlayerBox = field_920.field_1610;
        class_25 playerBox = class_25.method_87(originalPlayerBox.field_129, originalPlayerBox.field_130
                , originalPlayerBox.field_131, originalPlayerBox.field_132, originalPlayerBox.field_133
                , originalPlayerBox.field_134);

        // Cell bounds are inclusive. A box from 0.3 to 1.7 on one axis gives floor 0 and ceil 2,
        // so cells 0, 1 and 2 are scanned, one beyond the box's reach. An integer upper bound such
        // as 2.0 also scans cell 2.
        class_63 min = new class_63((int) Math.floor(playerBox.field_129), (int) Math.floor(playerBox.field_130)
                , (int) Math.floor(playerBox.field_131));
        class_63 max = new class_63((int) Math.ceil(playerBox.field_132), (int) Math.ceil(playerBox.field_133)
                , (int) Math.ceil(playerBox.field_134));

        // The loops do not stop at the first hit; that costs time but cannot change the result.
        boolean collisionVerified = false;
        for (int x = min.field_1482; x <= max.field_1482; x++) {
            for (int y = min.field_1483; y <= max.field_1483; y++) {
                for (int z = min.field_1484; z <= max.field_1484; z++) {
                    int blockId = world.method_1776(x, y, z);
                    // Id 0, ids outside class_17.field_1937 and empty slots in it are all skipped.
                    class_17 block = blockId > 0 && blockId < class_17.field_1937.length
                            ? class_17.field_1937[blockId] : null;

                    if (block == null) {
                        continue;
                    }

                    List<class_25> boxes = null;
                    // Same priority as the collision injection, so shaped blocks are checked
                    // against the same boxes that injection supplies.
                    if (block instanceof HasCollisionVoxelShape hasCollisionVoxelShape) {
                        VoxelShape voxelShape = hasCollisionVoxelShape.getCollisionVoxelShape(world, x, y, z);
                        if (voxelShape != null) {
                            boxes = voxelShape.getOffsetBoxes();
                        }
                    } else if (block instanceof HasVoxelShape hasVoxelShape) {
                        VoxelShape voxelShape = hasVoxelShape.getVoxelShape(world, x, y, z);
                        if (voxelShape != null) {
                            boxes = voxelShape.getOffsetBoxes();
                        }
                    } else {
                        // Blocks with neither interface fall back to method_1624's single box,
                        // wrapped as a one-element list; a null result contributes nothing.
                        class_25 collisionShape = block.method_1624(world, x, y, z);
                        boxes = collisionShape != null ? List.of(collisionShape) : null;
                    }

                    if (boxes != null) {
                        for (class_25 blockBoxPart : boxes) {
                            // Skips null entries inside a shape's box list.
                            if (blockBoxPart == null) {
                                continue;
                            }

                            if (playerBox.method_90(blockBoxPart)) {
                                collisionVerified = true;
                            }
                        }
                    }
                }
            }
        }

        // When no part overlaps, including when every scanned cell is empty or unshaped, the call
        // is dropped and nothing replaces it.
        if (collisionVerified) {
            instance.method_832(dx, dy, dz, yaw, pitch);
        }
    }
}
