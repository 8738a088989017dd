package com.bralavex.retroapi.stationapi.mixin;

import com.bralavex.retroapi.register.block.RetroDisguises;

import net.minecraft.class_14;
import net.minecraft.class_17;
import net.minecraft.class_339;
import net.minecraft.class_54;
import net.modificationstation.stationapi.api.block.AbstractBlockState;
import net.modificationstation.stationapi.api.block.StationFlatteningBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractBlockState.class)
public class AbstractBlockStateBreakingDeltaMixin {
    // A disguised position breaks at the speed of the block it wears.
    @Inject(method = "calcBlockBreakingDelta", at = @At("HEAD"), cancellable = true)
    private void retroapi$disguisedBreakingDelta(final class_54 player, final class_14 world,
                                               final class_339 pos,
                                               final CallbackInfoReturnable<Float> cir) {
        // A null world or position skips the lookup and keeps the normal breaking delta.
        if (world == null || pos == null) return;
        final class_17 worn = RetroDisguises.at(world, pos.field_2100, pos.field_2101, pos.field_2102);
        if (worn == null) return;

        // The cast throws ClassCastException if a worn block does not implement
        // StationFlatteningBlock.
        StationFlatteningBlock wornBlock = (StationFlatteningBlock) worn;
        // Setting the return value cancels the original method, so the real block's delta is never
        // computed; the worn block's default state decides it, ignoring any worn state properties.
        cir.setReturnValue(wornBlock.getDefaultState().calcBlockBreakingDelta(player, world, pos));
    }
}
