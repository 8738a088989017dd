/*
 * Swaps which block's rules answer a mining-speed query: a position-based disguise lookup decides,
 * and the original calculation runs only when no differing disguise is found.
 */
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

/**
 * When the block at the position wears a disguise different from this state's
 * block, delegates the mining delta to the disguise's own flattening block state.
 */
@Mixin(AbstractBlockState.class)
public class AbstractBlockStateBreakingDeltaMixin {
    @Inject(method = "calcBlockBreakingDelta", at = @At("HEAD"), cancellable = true)
    private void retroapi$disguisedBreakingDelta(class_54 player, class_14 world, class_339 pos,
                                                 CallbackInfoReturnable<Float> cir) {
        // Without a world and position there is nothing to look up, so the original delta is kept.
        if (world == null || pos == null) return;
        class_17 worn = RetroDisguises.at(world, pos.field_2100, pos.field_2101, pos.field_2102);
        // A disguise equal to this state's own block would give the same answer, so the original
        // result stands.
        if (worn == null || worn == ((AbstractBlockState) (Object) this).getBlock()) return;
        // Setting the return value cancels the original method; the nested call re-enters this
        // injector, but there the disguise matches the block, so it returns the plain delta.
        cir.setReturnValue(((StationFlatteningBlock) worn).getDefaultState().calcBlockBreakingDelta(player, world, pos));
    }
}
