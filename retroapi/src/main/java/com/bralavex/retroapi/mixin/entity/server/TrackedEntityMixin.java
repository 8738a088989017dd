/*
 * Sends spawns of entities that RetroEntities.isRetroEntity accepts through EntitySpawnCodec
 * instead of the class_169 path, and leaves other entities unchanged.
 */
package com.bralavex.retroapi.mixin.entity.server;

import com.bralavex.retroapi.entity.EntitySpawnCodec;
import com.bralavex.retroapi.entity.RetroEntities;

import net.minecraft.class_11;
import net.minecraft.class_169;
import net.minecraft.class_174;
import net.minecraft.class_57;
import net.minecraft.class_69;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_174.class)
public abstract class TrackedEntityMixin
{
    @Shadow public class_57 field_597;

    @Inject(method = "method_600", at = @At("HEAD"), cancellable = true)
    private void retroapi$noVanillaSpawn(CallbackInfoReturnable<class_169> cir)
    {
        if (RetroEntities.isRetroEntity(field_597)) {
            // Setting a return value on this cancellable HEAD injection skips the rest of
            // method_600 and makes it return null.
            cir.setReturnValue(null);
        }
    }

    /**
     * ordinal = 0 redirects only the first method_835 call in method_601, and the trailing
     * class_69 parameter receives method_601's own argument.
     */
    @Redirect(method = "method_601",
            at = @At(value = "INVOKE", ordinal = 0,
                    target = "Lnet/minecraft/class_11;method_835(Lnet/minecraft/class_169;)V"))
    private void retroapi$spawnViaOsl(class_11 handler, class_169 packet,
                                      class_69 player)
    {
        // For retro entities, packet and handler go unused and the codec writes straight to the
        // player.
        if (RetroEntities.isRetroEntity(field_597)) {
            EntitySpawnCodec.sendSpawn(player, field_597);
        }
        else {
            handler.method_835(packet);
        }
    }
}
