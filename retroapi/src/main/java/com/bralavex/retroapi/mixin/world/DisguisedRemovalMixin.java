package com.bralavex.retroapi.mixin.world;

import com.bralavex.retroapi.register.block.RetroDisguises;

import net.minecraft.class_18;
import net.minecraft.class_43;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Lets {@link RetroDisguises} remember the worn block of a host that a chunk set removes.
 *
 * <p>The lower priority puts these HEAD hooks before {@code WorldChunkMixin}'s, which drops an
 * extended host's entry before the set goes on.</p>
 */
@Mixin(value = class_43.class, priority = 900)
public class DisguisedRemovalMixin {
    @Shadow public class_18 field_956;
    @Shadow public int field_962;
    @Shadow public int field_963;

    @Inject(method = "method_860(IIII)Z", at = @At("HEAD"))
    private void retroapi$rememberOnSet(int x, int y, int z, int id, CallbackInfoReturnable<Boolean> cir) {
        retroapi$replace(x, y, z, id);
    }

    @Inject(method = "method_861(IIIII)Z", at = @At("HEAD"))
    private void retroapi$rememberOnSetWithMeta(int x, int y, int z, int id, int meta,
                                                CallbackInfoReturnable<Boolean> cir) {
        retroapi$replace(x, y, z, id);
    }

    @Unique
    private void retroapi$replace(int x, int y, int z, int id) {
        RetroDisguises.onReplace(field_956, field_962 * 16 + x, y, field_963 * 16 + z, id);
    }
}
