/*
 * Adds voxel-shape support to class_17 through two HEAD injections. The collision injection
 * handles any block that implements HasCollisionVoxelShape or HasVoxelShape. It prefers the
 * collision shape when both are present and appends that shape's offset boxes. The ray injection
 * acts only on HasVoxelShape blocks: it shifts the ray into block-local space, finds the nearest
 * hit over the shape's unoffset boxes using the three @Unique plane tests, and returns that hit
 * with a side number. Blocks implementing neither interface keep the original behaviour in both
 * methods.
 */
package com.bralavex.retroapi.mixin.voxelshapes;

import com.bralavex.retroapi.voxelshapes.HasCollisionVoxelShape;
import com.bralavex.retroapi.voxelshapes.HasVoxelShape;
import com.bralavex.retroapi.voxelshapes.VoxelShape;

import java.util.ArrayList;

import net.minecraft.class_17;
import net.minecraft.class_18;
import net.minecraft.class_25;
import net.minecraft.class_26;
import net.minecraft.class_27;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_17.class)
public class BlockVoxelShapeMixin {
    /**
     * Cancelling skips the original body, so for shaped blocks the list gets only the shape's
     * parts. The `this` checks see whatever interfaces the class_17 instance's class implements,
     * because the mixin runs inside that instance.
     */
    @Inject(method = "method_1562(Lnet/minecraft/class_18;IIILnet/minecraft/class_25;Ljava/util/ArrayList;)V", at = @At(value = "HEAD"), cancellable = true)
    private void retroapi$addVoxelShapesToCollision(class_18 world, int x, int y, int z, class_25 box, ArrayList<class_25> boxes, CallbackInfo ci) {
        // Checked first, so a block implementing both interfaces collides with
        // getCollisionVoxelShape, not getVoxelShape.
        if (this instanceof HasCollisionVoxelShape hasCollisionVoxelShape) {
            VoxelShape collisionVoxelShape = hasCollisionVoxelShape.getCollisionVoxelShape(world, x, y, z);
            // Only boxes that meet the query box are added, as the original does for its one box.
            // A null shape adds no boxes but still cancels, leaving the cell without collision.
            if (collisionVoxelShape != null) {
                for (class_25 part : collisionVoxelShape.getOffsetBoxes()) {
                    if (box.method_90(part)) boxes.add(part);
                }
            }
            ci.cancel();
        } else if (this instanceof HasVoxelShape hasVoxelShape) {
            // Fallback for blocks with only HasVoxelShape: the shape the ray injection tests is
            // also used for collision, with the same null and cancel handling as above.
            VoxelShape voxelShape = hasVoxelShape.getVoxelShape(world, x, y, z);
            if (voxelShape != null) {
                for (class_25 part : voxelShape.getOffsetBoxes()) {
                    if (box.method_90(part)) boxes.add(part);
                }
            }
            ci.cancel();
        }
    }

    /**
     * HasCollisionVoxelShape plays no part here, so the boxes a ray hits and the boxes an entity
     * collides with can differ.
     */
    @Inject(method = "method_1564(Lnet/minecraft/class_18;IIILnet/minecraft/class_26;Lnet/minecraft/class_26;)Lnet/minecraft/class_27;", at = @At(value = "HEAD"), cancellable = true)
    private void retroapi$allowMineThroughBlock(class_18 world, int x, int y, int z, class_26 startPos, class_26 endPos, CallbackInfoReturnable<class_27> cir) {
        if (this instanceof HasVoxelShape hasVoxelShape) {
            // Move the ray into block-local coordinates to test against the unoffset boxes
            startPos = startPos.method_1301(-x, -y, -z);
            endPos = endPos.method_1301(-x, -y, -z);

            VoxelShape voxelShape = hasVoxelShape.getVoxelShape(world, x, y, z);
            // Returning without cancelling lets the original method run, and it still gets the
            // world-space ray because startPos and endPos were only reassigned as local
            // parameters.
            if (voxelShape == null) return;

            // Uses the unoffset boxes to match the block-local ray. The nearest hit over all boxes
            // wins.
            class_26 nearest = null;
            // Stays -1 only while nearest is null, and then it is never used.
            byte nearestSide = -1;
            for (class_25 box : voxelShape.getBoxes()) {
                // Each call takes the ray and one of the box's six bound values. The tests below
                // treat field_129, field_130 and field_131 as lower bounds and field_132,
                // field_133 and field_134 as upper bounds.
                class_26 northVec = startPos.method_1295(endPos, box.field_129);
                class_26 southVec = startPos.method_1295(endPos, box.field_132);
                class_26 downVec = startPos.method_1299(endPos, box.field_130);
                class_26 upVec = startPos.method_1299(endPos, box.field_133);
                class_26 eastVec = startPos.method_1302(endPos, box.field_131);
                class_26 westVec = startPos.method_1302(endPos, box.field_134);

                // A point counts only if the matching test accepts it; each test also rejects
                // null, so null results from the calls above need no separate check.
                if (!retroapi$containsInYZPlane(box, northVec)) {
                    northVec = null;
                }
                if (!retroapi$containsInYZPlane(box, southVec)) {
                    southVec = null;
                }
                if (!retroapi$containsInXZPlane(box, downVec)) {
                    downVec = null;
                }
                if (!retroapi$containsInXZPlane(box, upVec)) {
                    upVec = null;
                }
                if (!retroapi$containsInXYPlane(box, eastVec)) {
                    eastVec = null;
                }
                if (!retroapi$containsInXYPlane(box, westVec)) {
                    westVec = null;
                }

                // Within one box, strict < keeps the earliest of equally near candidates in the
                // order north, south, down, up, east, west.
                class_26 hitPos = null;

                if (northVec != null) {
                    if (hitPos == null || startPos.method_1294(northVec) < startPos.method_1294(hitPos))
                        hitPos = northVec;
                }
                if (southVec != null) {
                    if (hitPos == null || startPos.method_1294(southVec) < startPos.method_1294(hitPos))
                        hitPos = southVec;
                }
                if (downVec != null) {
                    if (hitPos == null || startPos.method_1294(downVec) < startPos.method_1294(hitPos))
                        hitPos = downVec;
                }
                if (upVec != null) {
                    if (hitPos == null || startPos.method_1294(upVec) < startPos.method_1294(hitPos))
                        hitPos = upVec;
                }
                if (eastVec != null) {
                    if (hitPos == null || startPos.method_1294(eastVec) < startPos.method_1294(hitPos))
                        hitPos = eastVec;
                }
                if (westVec != null) {
                    if (hitPos == null || startPos.method_1294(westVec) < startPos.method_1294(hitPos))
                        hitPos = westVec;
                }

                // Maps the chosen point back to its face by reference: 4 and 5 for the
                // field_129/field_132 points, 0 and 1 for field_130/field_133, 2 and 3 for
                // field_131/field_134.
                if (hitPos != null) {
                    byte side = -1;
                    if (hitPos == northVec) side = 4;
                    if (hitPos == southVec) side = 5;
                    if (hitPos == downVec) side = 0;
                    if (hitPos == upVec) side = 1;
                    if (hitPos == eastVec) side = 2;
                    if (hitPos == westVec) side = 3;
                    // Strict < again favours the box that comes earlier in getBoxes when two hits
                    // are equally near.
                    if (nearest == null || startPos.method_1294(hitPos) < startPos.method_1294(nearest)) {
                        nearest = hitPos;
                        nearestSide = side;
                    }
                }
            }
            // Null when no box was hit, rather than the original result: the ray passes through
            // gaps between boxes. The hit point is shifted back by +x, +y, +z.
            cir.setReturnValue(nearest == null ? null : new class_27(x, y, z, nearestSide, nearest.method_1301(x, y, z)));
        }
    }

    /**
     * Both bounds are inclusive, so a point on an edge counts: for a field_130..field_133 range of
     * 0 to 0.5, a field_1586 of 0.5 passes and 0.51 fails. This test is used for the north and
     * south points.
     */
    @Unique
    private boolean retroapi$containsInYZPlane(class_25 box, class_26 vec3d) {
        if (vec3d == null) {
            return false;
        }

        return vec3d.field_1586 >= box.field_130 && vec3d.field_1586 <= box.field_133 && vec3d.field_1587 >= box.field_131 && vec3d.field_1587 <= box.field_134;
    }

    /**
     * Same inclusive test on field_1585 and field_1587; used for the down and up points.
     */
    @Unique
    private boolean retroapi$containsInXZPlane(class_25 box, class_26 vec3d) {
        if (vec3d == null) {
            return false;
        }

        return vec3d.field_1585 >= box.field_129 && vec3d.field_1585 <= box.field_132 && vec3d.field_1587 >= box.field_131 && vec3d.field_1587 <= box.field_134;
    }

    /**
     * Same inclusive test on field_1585 and field_1586; used for the east and west points.
     */
    @Unique
    private boolean retroapi$containsInXYPlane(class_25 box, class_26 vec3d) {
        if (vec3d == null) {
            return false;
        }

        return vec3d.field_1585 >= box.field_129 && vec3d.field_1585 <= box.field_132 && vec3d.field_1586 >= box.field_130 && vec3d.field_1586 <= box.field_133;
    }
}
