package com.bralavex.retroapi.mixin.network;

import net.minecraft.class_70;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Replaces the constant 256 in {@code method_1834} with 268435456
 * (1 << 28) so block ids above 255 are not cut off by its packing.
 */
@Mixin(class_70.class)
public class ServerPlayerInteractionManagerMixin {

    /**
     * With no ordinal set, every literal 256 in method_1834 is replaced, not just the first.
     */
    @ModifyConstant(method = "method_1834", constant = @Constant(intValue = 256))
    private int retroapi$widenBlockIdPacking(int original) {
        return 268435456;
    }

}
