package com.bralavex.retroapi.mixin.dimension;

import com.bralavex.retroapi.dimension.RetroDimensionRegistry;
import com.bralavex.retroapi.storage.PlayerDimensionSidecar;

import net.minecraft.class_202;
import net.minecraft.class_358;
import net.minecraft.class_419;
import net.minecraft.class_54;
import net.minecraft.class_63;
import net.minecraft.class_8;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Injects into {@code class_54.method_1368(class_8)} at the TAIL. When the
 * player is in a registered modded dimension, the real dimension, position
 * and rotation are stored in the sidecar and the saved NBT is rewritten to
 * dimension 0 at the world spawn.
 */
@Mixin(class_54.class)
public class PlayerDimensionMixin {
    /**
     * TAIL, so the Pos and Rotation that vanilla wrote can be read back before being overwritten.
     */
    @Inject(method = "method_1368", at = @At("TAIL"))
    private void retroapi$clampDimension(class_8 nbt, CallbackInfo ci) {
        class_54 self = (class_54) (Object) this;
        int dim = self.field_529;
        // Only ids that are both non-vanilla and registered are moved out. Anything else goes to
        // the else branch and clears the sidecar.
        if (!RetroDimensionRegistry.isVanillaId(dim) && RetroDimensionRegistry.getBySerialId(dim) != null) {
            // Position as written to the NBT, falling back to the entity's fields.
            double px = self.field_1600;
            double py = self.field_1601;
            double pz = self.field_1602;
            class_202 posList = nbt.method_1034("Pos");
            // The casts assume the list holds class_419 entries. A list shorter than three leaves
            // the field values in place.
            if (posList != null && posList.method_1398() >= 3) {
                px = ((class_419) posList.method_1396(0)).field_1680;
                py = ((class_419) posList.method_1396(1)).field_1680;
                pz = ((class_419) posList.method_1396(2)).field_1680;
            }
            // Rotation, falling back to the entity's fields if the tag is missing.
            float yaw = self.field_1606;
            float pitch = self.field_1607;
            class_202 rotList = nbt.method_1034("Rotation");
            if (rotList != null && rotList.method_1398() >= 2) {
                yaw = ((class_358) rotList.method_1396(0)).field_1336;
                pitch = ((class_358) rotList.method_1396(1)).field_1336;
            }

            // Recorded before the NBT is changed, so the sidecar keeps the real location.
            PlayerDimensionSidecar.recordPlayer(self.field_528, dim, px, py, pz, yaw, pitch);
            nbt.method_1015("Dimension", 0);
            // Also park Pos at the world spawn so the saved data stays valid without the sidecar.
            if (self.field_1596 != null) {
                class_63 spawn = self.field_1596.method_258();
                class_202 pos = new class_202();
                // Centre of the spawn block, one block up. Example: spawn (10, 64, -5) gives
                // (10.5, 65.0, -4.5).
                pos.method_1397(new class_419(spawn.field_1482 + 0.5));
                pos.method_1397(new class_419(spawn.field_1483 + 1.0));
                pos.method_1397(new class_419(spawn.field_1484 + 0.5));
                nbt.method_1017("Pos", pos);
            }
        } else {
            // Not in a modded dimension: drop any stale sidecar entry.
            PlayerDimensionSidecar.removePlayer(self.field_528);
        }
    }
}
