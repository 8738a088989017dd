package com.bralavex.retroapi.mixin.dimension;

import com.bralavex.retroapi.dimension.RetroDimensionRegistry;
import com.bralavex.retroapi.storage.PlayerDimensionSidecar;

import net.minecraft.class_202;
import net.minecraft.class_358;
import net.minecraft.class_419;
import net.minecraft.class_54;
import net.minecraft.class_57;
import net.minecraft.class_8;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Injects into {@code class_57.method_1348(class_8)} at HEAD for player
 * entities. If the sidecar has a registered modded dimension for this
 * username, the NBT is rewritten so vanilla reads the real dimension,
 * position and rotation.
 */
@Mixin(class_57.class)
public class EntityReadDimensionMixin {
    /**
     * HEAD, so vanilla parses the rewritten tags. This undoes what PlayerDimensionMixin writes
     * when saving a player in a modded dimension.
     */
    @Inject(method = "method_1348", at = @At("HEAD"))
    private void retroapi$injectRealDimension(class_8 nbt, CallbackInfo ci) {
        if (!((Object) this instanceof class_54)) return;
        class_54 self = (class_54) (Object) this;

        PlayerDimensionSidecar.Entry entry = PlayerDimensionSidecar.getPlayer(self.field_528);
        if (entry == null) return;
        // If the dimension is no longer registered, the NBT stays as saved, with dimension 0 and
        // the parked position.
        if (RetroDimensionRegistry.getBySerialId(entry.dimensionId) == null) return;

        // Overwrite Dimension, Pos and Rotation with the values stored in the sidecar.
        nbt.method_1015("Dimension", entry.dimensionId);
        // Pos is a list of exactly three doubles in x, y, z order.
        class_202 pos = new class_202();
        pos.method_1397(new class_419(entry.x));
        pos.method_1397(new class_419(entry.y));
        pos.method_1397(new class_419(entry.z));
        nbt.method_1017("Pos", pos);
        // Without stored rotation, the Rotation tag already in the NBT is kept.
        if (entry.hasRotation) {
            class_202 rot = new class_202();
            rot.method_1397(new class_358(entry.yaw));
            rot.method_1397(new class_358(entry.pitch));
            nbt.method_1017("Rotation", rot);
        }
    }
}
