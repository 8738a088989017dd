/*
 * Runs after method_248 to tick extended blocks in two passes, using the vanilla fields field_194
 * for chunk positions and field_214 for randomness, and method_214 to fetch chunks. The first pass
 * only picks positions, so no tick runs while a chunk's extended map is being iterated. The second
 * pass then ticks each picked position.
 */
package com.bralavex.retroapi.mixin.storage;

import com.bralavex.retroapi.storage.ChunkExtendedBlocks;
import com.bralavex.retroapi.storage.ExtendedBlocksAccess;

import java.util.ArrayList;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.class_17;
import net.minecraft.class_18;
import net.minecraft.class_43;
import net.minecraft.class_515;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Widens the 255 constant in method_215 to 65535 and gives extended blocks
 * in the active chunks random ticks, which the vanilla tick never reaches
 * because their IDs are not stored in the blocks array.
 */
@Mixin(class_18.class)
public abstract class WorldMixin {

    @Shadow public Random field_214;
    /**
     * Each element's field_2378 and field_2379 are used as chunk coordinates, both for the chunk
     * lookup and, times 16, as world offsets.
     */
    @Shadow private Set<class_515> field_194;

    @Shadow public abstract class_43 method_214(int x, int z);

    @ModifyConstant(method = "method_215(IIII)V", constant = @Constant(intValue = 255))
    private int retroapi$widenUpdateClientsIndex(int original) {
        // Every int constant 255 in method_215(IIII)V is replaced, not only the first.
        return 65535;
    }

    @Inject(method = "method_248", at = @At("TAIL"))
    private void retroapi$tickExtendedBlocks(CallbackInfo ci) {
        // The list is created only when a block is chosen, so calls that pick nothing allocate no
        // list and return early.
        ArrayList<int[]> due = null;
        for (class_515 pos : this.field_194) {
            class_43 chunk = this.method_214(pos.field_2378, pos.field_2379);
            if (chunk == null) {
                continue;
            }

            ChunkExtendedBlocks ext = ((ExtendedBlocksAccess) chunk).retroapi$getExtendedBlocks();
            if (ext.isEmpty()) {
                continue;
            }

            int worldX = pos.field_2378 * 16;
            int worldZ = pos.field_2379 * 16;
            for (Map.Entry<Integer, Integer> entry : ext.getBlockIds().entrySet()) {
                int blockId = entry.getValue();
                // IDs of zero or below, past the end of field_1938, or whose field_1938 flag is
                // false are not considered.
                if (blockId <= 0 || blockId >= class_17.field_1938.length || !class_17.field_1938[blockId]) {
                    continue;
                }

                // Random tick chance per extended block
                if (this.field_214.nextInt(32768) >= 80) {
                    continue;
                }

                // Reaching here has a chance of 80 in 32768, about 0.24%; a chunk holding 410
                // eligible extended blocks averages about one pick per call.
                int index = entry.getKey();
                if (due == null) {
                    due = new ArrayList<>();
                }
                due.add(new int[] {
                    worldX + ChunkExtendedBlocks.indexToX(index),
                    ChunkExtendedBlocks.indexToY(index),
                    worldZ + ChunkExtendedBlocks.indexToZ(index)
                });
            }
        }

        if (due == null) {
            return;
        }

        class_18 self = (class_18)(Object) this;
        for (int[] p : due) {
            // The ID is read again through method_1776 because a tick earlier in this loop may
            // have changed the block at this position.
            int blockId = self.method_1776(p[0], p[1], p[2]);
            if (blockId <= 0 || blockId >= class_17.field_1938.length || !class_17.field_1938[blockId]) {
                continue;
            }
            class_17 block = class_17.field_1937[blockId];
            if (block != null) {
                block.method_1602(self, p[0], p[1], p[2], this.field_214);
            }
        }
    }
}
