/*
 * After method_1665 returns, adds tracking for entities whose class has an EntityRegistration in
 * RetroRegistry. The registration's tracking distance, update period and velocity setting decide
 * which of the two shadowed overloads is called.
 */
package com.bralavex.retroapi.mixin.entity.server;

import com.bralavex.retroapi.entity.EntityRegistration;
import com.bralavex.retroapi.registry.RetroRegistry;

import net.minecraft.class_488;
import net.minecraft.class_57;
import net.minecraft.class_80;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_488.class)
public abstract class ServerEntityTrackerMixin
{
    @Shadow private class_80 field_2005;

    @Shadow
    public abstract void method_1666(class_57 entity, int trackingDistance, int updatePeriod);

    @Shadow
    public abstract void method_1667(class_57 entity, int trackingDistance, int updatePeriod, boolean sendVelocity);

    @Shadow public abstract void method_1669(class_57 entity);

    @Inject(method = "method_1665", at = @At("RETURN"))
    private void retroapi$trackModded(class_57 entity, CallbackInfo ci)
    {
        EntityRegistration reg = RetroRegistry.getEntityRegistration(entity.getClass());
        // With no registration, whatever method_1665 did stays the only handling.
        if (reg == null) {
            return;
        }
        // When field_2005.method_777 is true for the entity's field_1591, method_1669 runs before
        // the overload call below.
        if (field_2005.method_777(entity.field_1591)) {
            method_1669(entity);
        }
        // -1 leaves the velocity flag to the tracker's own default
        if (reg.getSendVelocity() == -1) {
            method_1666(entity, reg.getTrackingDistance(), reg.getUpdatePeriod());
        }
        else {
            // Only 1 turns the flag on, so 0, 2 or any other value besides -1 gives false.
            method_1667(entity, reg.getTrackingDistance(), reg.getUpdatePeriod(), reg.getSendVelocity() == 1);
        }
    }
}
