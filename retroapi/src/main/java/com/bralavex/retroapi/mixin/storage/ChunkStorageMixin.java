/*
 * Hooks two static methods of class_445 so extra per-chunk data is kept alongside each chunk in
 * sidecar files. After method_1479 returns a chunk, its region sidecar fills the chunk's
 * ChunkExtendedBlocks and its inventory sidecar restores content. Around method_1480, a HEAD hook
 * first zeroes the byte slots of extended blocks, then a RETURN hook writes the extended map and
 * the filled nbt out. Each step looks up its sidecar by dimension id and chunk coordinates, and is
 * skipped when SidecarManager returns null.
 */
package com.bralavex.retroapi.mixin.storage;

import com.bralavex.retroapi.storage.ChunkExtendedBlocks;
import com.bralavex.retroapi.storage.ExtendedBlocksAccess;
import com.bralavex.retroapi.storage.InventorySidecar;
import com.bralavex.retroapi.storage.RegionSidecar;
import com.bralavex.retroapi.storage.SidecarManager;

import net.minecraft.class_18;
import net.minecraft.class_43;
import net.minecraft.class_445;
import net.minecraft.class_8;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_445.class)
public class ChunkStorageMixin {

    @Inject(method = "method_1479", at = @At("RETURN"))
    private static void retroapi$onLoadChunk(class_18 world, class_8 nbt, CallbackInfoReturnable<class_43> cir) {
        class_43 chunk = cir.getReturnValue();
        // A null result means no chunk was produced, so there is nothing to attach data to.
        if (chunk == null) return;

        int dimensionId = world.field_216.field_2179;

        RegionSidecar sidecar = SidecarManager.getRegion(dimensionId, chunk.field_962, chunk.field_963);
        if (sidecar != null) {
            ChunkExtendedBlocks extended = ((ExtendedBlocksAccess) chunk).retroapi$getExtendedBlocks();
            sidecar.loadChunkData(chunk, extended);
        }

        // The inventory restore runs after the extended map is loaded, and it receives world as
        // well as the chunk.
        InventorySidecar invSidecar = SidecarManager.getInventoryRegion(dimensionId, chunk.field_962, chunk.field_963);
        if (invSidecar != null) {
            invSidecar.restoreChunkContent(chunk, world);
        }
    }

    /**
     * Defensive: before the vanilla save writes the blocks array, clear the
     * slots of extended entries whose block ID is >= 256.
     */
    @Inject(method = "method_1480", at = @At("HEAD"))
    private static void retroapi$sanitizeBeforeSave(class_43 chunk, class_18 world, class_8 nbt, CallbackInfo ci) {
        ChunkExtendedBlocks extended = ((ExtendedBlocksAccess) chunk).retroapi$getExtendedBlocks();
        for (int index : extended.getBlockIds().keySet()) {
            int blockId = extended.getBlockId(index);
            // Only IDs of 256 and up are cleared, and only when the key falls inside field_954;
            // e.g. key 4100 with ID 300 sets field_954[4100] to 0, while an entry with ID 12 is
            // left as is.
            if (blockId >= 256 && index >= 0 && index < chunk.field_954.length) {
                chunk.field_954[index] = 0;
            }
        }
    }

    /**
     * After vanilla serializes the chunk to NBT, save extended block/metadata
     * and inventory data to sidecar files.
     */
    @Inject(method = "method_1480", at = @At("RETURN"))
    private static void retroapi$onSaveChunk(class_43 chunk, class_18 world, class_8 nbt, CallbackInfo ci) {
        ChunkExtendedBlocks extended = ((ExtendedBlocksAccess) chunk).retroapi$getExtendedBlocks();
        int dimensionId = world.field_216.field_2179;

        RegionSidecar sidecar = SidecarManager.getRegion(dimensionId, chunk.field_962, chunk.field_963);
        if (sidecar != null) {
            sidecar.saveChunkData(chunk.field_962, chunk.field_963, extended);
        }

        InventorySidecar invSidecar = SidecarManager.getInventoryRegion(dimensionId, chunk.field_962, chunk.field_963);
        if (invSidecar != null) {
            invSidecar.filterAndSave(chunk.field_962, chunk.field_963, nbt, extended);
        }
    }
}
