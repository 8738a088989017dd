/*
 * Fires BlockEntityLoadedCallback at most once per class_55 instance, at the head of method_1076,
 * after field_1238 is set.
 */
package com.bralavex.retroapi.mixin.register;

import com.bralavex.retroapi.register.blockentity.event.BlockEntityLoadedCallback;

import net.minecraft.class_18;
import net.minecraft.class_55;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_55.class)
public abstract class BlockEntityLoadMixin {

    @Shadow
    public class_18 field_1238;

    /**
     * Per-instance flag recording that the event has already fired.
     */
    @Unique
    private boolean retroapi$loadFired;

    /**
     * With require = 0, a missing method_1076 does not stop startup, but the event then never
     * fires.
     */
    @Inject(method = "method_1076", at = @At("HEAD"), require = 0)
    private void retroapi$fireLoaded(CallbackInfo ci) {
        // A null field_1238 leaves the flag unset, so a later call can still fire the event.
        if (retroapi$loadFired || field_1238 == null) return;
        retroapi$loadFired = true;
        BlockEntityLoadedCallback.EVENT.invoker().onBlockEntityLoaded((class_55) (Object) this);
    }
}
