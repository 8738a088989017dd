package com.bralavex.retroapi.mixin.dimension;

import com.bralavex.retroapi.dimension.DimensionRegistration;
import com.bralavex.retroapi.dimension.RetroDimensionRegistry;

import net.minecraft.class_50;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Injects into {@code class_50.method_1767(int)} at HEAD.
 * Returns a fresh instance of the modded dimension for registered serial ids.
 * Vanilla ids and unknown ids fall through to the original method.
 */
@Mixin(class_50.class)
public class DimensionMixin {
    @Inject(method = "method_1767", at = @At("HEAD"), cancellable = true)
    private static void retroapi$fromId(int id, CallbackInfoReturnable<class_50> cir) {
        // Vanilla ids return before the registry lookup, so a registration can never replace a
        // vanilla dimension.
        if (RetroDimensionRegistry.isVanillaId(id)) return;
        DimensionRegistration reg = RetroDimensionRegistry.getBySerialId(id);
        if (reg != null) {
            // create() runs on every call, so each caller gets a new instance. Unknown ids leave
            // cir untouched and the original method runs.
            cir.setReturnValue(reg.create());
        }
    }
}
