package com.bralavex.retroapi.mixin.storage;

import com.bralavex.retroapi.registry.RetroRegistry;
import com.bralavex.retroapi.storage.ChunkExtendedBlocks;
import com.bralavex.retroapi.storage.ExtendedBlocksAccess;

import java.util.Map;

import net.minecraft.class_17;
import net.minecraft.class_18;
import net.minecraft.class_257;
import net.minecraft.class_339;
import net.minecraft.class_395;
import net.minecraft.class_43;
import net.minecraft.class_55;
import net.minecraft.class_56;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_43.class)
public abstract class WorldChunkMixin implements ExtendedBlocksAccess {

    @Shadow public byte[] field_954;             // blocks array (takes byte values)
    @Shadow public class_257 field_957;            // blockMetaData
    @Shadow public class_18 field_956;             // world
    @Shadow public int field_962;                // chunkX
    @Shadow public int field_963;                // chunkZ
    @Shadow public boolean field_967;            // dirty
    @Shadow public Map<class_339, class_55> field_964;  // blockEntities
    @Shadow public byte[] field_960;             // heightMap
    @Shadow public int field_961;                // lowestTopBlockY
    @Shadow public class_257 field_958;            // skyLight

    @Shadow public abstract int method_874(int x, int z);
    @Shadow private void method_887(int localX, int localZ) {}

    /**
     * One map per chunk instance, keyed by packed local index, holding block ID and metadata.
     */
    @Unique
    private final ChunkExtendedBlocks retroapi$extendedBlocks = new ChunkExtendedBlocks();

    /**
     * Re-entrancy flag. It is set while this mixin calls vanilla set methods itself, so the HEAD
     * hooks let that inner call run unchanged.
     */
    @Unique
    private boolean retroapi$handlingExtended = false;

    @Override
    public ChunkExtendedBlocks retroapi$getExtendedBlocks() {
        return retroapi$extendedBlocks;
    }

    /**
     * getBlockAt: if extended block exists at this position, return its real ID.
     * Modify return value reliably instead of cancelling, so all code paths are safe.
     */
    @Inject(method = "method_859", at = @At("RETURN"), cancellable = true)
    private void retroapi$getBlockAt(int x, int y, int z, CallbackInfoReturnable<Integer> cir) {
        // Vanilla reads the byte array, which holds air for extended slots. A map entry always
        // overrides that result.
        int index = ChunkExtendedBlocks.toIndex(x, y, z);
        if (retroapi$extendedBlocks.hasEntry(index)) {
            cir.setReturnValue(retroapi$extendedBlocks.getBlockId(index));
        }
    }

    /**
     * setBlockAt: cancel early for extended blocks, handle entirely ourselves.
     * Never pass extended IDs to vanilla setBlockAt — it would corrupt the blocks
     * array (byte overflow: (byte)256 = 0 = air).
     */
    @Inject(method = "method_860(IIII)Z", at = @At("HEAD"), cancellable = true)
    private void retroapi$handleSetBlock(int x, int y, int z, int rawId, CallbackInfoReturnable<Boolean> cir) {
        if (retroapi$handlingExtended) return;

        int index = ChunkExtendedBlocks.toIndex(x, y, z);

        // Setting the same extended ID again only resets its metadata to 0. No light, heightmap or
        // block callbacks run.
        if (rawId >= 256) {
            if (retroapi$extendedBlocks.hasEntry(index)
                    && retroapi$extendedBlocks.getBlockId(index) == rawId) {
                retroapi$extendedBlocks.set(index, rawId, 0);
                field_957.method_1704(x, y, z, 0);
                field_967 = true;
                cir.setReturnValue(true);
                return;
            }
            // A different extended block is being replaced. Its entry is dropped first, then
            // method_1630 is called on it at world coordinates.
            if (retroapi$extendedBlocks.hasEntry(index)) {
                int oldExtId = retroapi$extendedBlocks.getBlockId(index);
                retroapi$extendedBlocks.remove(index);
                class_17 oldBlock = oldExtId >= 0 && oldExtId < class_17.field_1937.length
                        ? class_17.field_1937[oldExtId] : null;
                if (oldBlock != null && this.field_956 != null) {
                    oldBlock.method_1630(this.field_956, this.field_962 * 16 + x, y, this.field_963 * 16 + z);
                }
            }

            // Let vanilla clear the slot to air; the real ID lives only in
            // the extended map.
            retroapi$handlingExtended = true;
            ((class_43)(Object)this).method_860(x, y, z, 0);
            retroapi$handlingExtended = false;

            // Record in map (not arr[])
            retroapi$extendedBlocks.set(index, rawId, 0);
            field_957.method_1704(x, y, z, 0);

            // Vanilla computed the heightmap for air, so the column is rescanned with the extended
            // block counted.
            retroapi$updateHeightMapForColumn(x, z);

            int worldX = this.field_962 * 16 + x;
            int worldZ = this.field_963 * 16 + z;
            // Queues sky (field_2757) and block (field_2758) light updates for just this one
            // position.
            this.field_956.method_166(class_56.field_2757, worldX, y, worldZ, worldX, y, worldZ);
            this.field_956.method_166(class_56.field_2758, worldX, y, worldZ, worldX, y, worldZ);

            method_887(x, z);

            // rawId is used unchecked, so it must be below class_17.field_1937.length.
            class_17 newBlock = class_17.field_1937[rawId];
            // On this path the new block's method_1611 is skipped while field_180 is set.
            if (newBlock != null && this.field_956 != null && !this.field_956.field_180) {
                newBlock.method_1611(this.field_956, this.field_962 * 16 + x, y, this.field_963 * 16 + z);
            }

            this.field_967 = true;
            cir.setReturnValue(true);
        } else {
            // Vanilla ID over an extended block: the entry is removed and the byte slot set to 1, or
            // to 0 when stone itself is set. The hook does not cancel, so vanilla sees an old block
            // other than the new one and runs its full update.
            if (retroapi$extendedBlocks.hasEntry(index)) {
                int oldExtId = retroapi$extendedBlocks.getBlockId(index);
                retroapi$extendedBlocks.remove(index);
                class_17 oldBlock = oldExtId >= 0 && oldExtId < class_17.field_1937.length
                        ? class_17.field_1937[oldExtId] : null;
                if (oldBlock != null && this.field_956 != null) {
                    oldBlock.method_1630(this.field_956, this.field_962 * 16 + x, y, this.field_963 * 16 + z);
                }
                // Packs x, z, y as x*2048 + z*128 + y. For example x=1, z=2, y=3 gives 2307.
                int byteIndex = x << 11 | z << 7 | y;
                this.field_954[byteIndex] = (byte) (rawId == 1 ? 0 : 1);
            }
        }
    }

    /** Handle setBlockAndMetadata for extended blocks. */
    @Inject(method = "method_861(IIIII)Z", at = @At("HEAD"), cancellable = true)
    private void retroapi$handleSetBlockWithMeta(int x, int y, int z, int rawId, int meta, CallbackInfoReturnable<Boolean> cir) {
        if (retroapi$handlingExtended) return;

        int index = ChunkExtendedBlocks.toIndex(x, y, z);

        if (rawId >= 256) {
            if (retroapi$extendedBlocks.hasEntry(index)
                    && retroapi$extendedBlocks.getBlockId(index) == rawId) {
                retroapi$extendedBlocks.set(index, rawId, meta);
                field_957.method_1704(x, y, z, meta);
                field_967 = true;
                cir.setReturnValue(true);
                return;
            }
            if (retroapi$extendedBlocks.hasEntry(index)) {
                int oldExtId = retroapi$extendedBlocks.getBlockId(index);
                retroapi$extendedBlocks.remove(index);
                class_17 oldBlock = oldExtId >= 0 && oldExtId < class_17.field_1937.length
                        ? class_17.field_1937[oldExtId] : null;
                if (oldBlock != null && this.field_956 != null && !this.field_956.field_180) {
                    oldBlock.method_1630(this.field_956, this.field_962 * 16 + x, y, this.field_963 * 16 + z);
                }
            }

            // Same logic as setBlockAt above: call vanilla by proxy with air byte.
            retroapi$handlingExtended = true;
            ((class_43)(Object)this).method_861(x, y, z, 0, 0);
            retroapi$handlingExtended = false;

            retroapi$extendedBlocks.set(index, rawId, meta);
            field_957.method_1704(x, y, z, meta);

            retroapi$updateHeightMapForColumn(x, z);

            int worldX = this.field_962 * 16 + x;
            int worldZ = this.field_963 * 16 + z;
            this.field_956.method_166(class_56.field_2757, worldX, y, worldZ, worldX, y, worldZ);
            this.field_956.method_166(class_56.field_2758, worldX, y, worldZ, worldX, y, worldZ);

            method_887(x, z);

            class_17 newBlock = class_17.field_1937[rawId];
            // Unlike the method_860 path, method_1611 runs here even when field_180 is set.
            if (newBlock != null && this.field_956 != null) {
                newBlock.method_1611(this.field_956, this.field_962 * 16 + x, y, this.field_963 * 16 + z);
            }

            this.field_967 = true;
            cir.setReturnValue(true);
        } else {
            if (retroapi$extendedBlocks.hasEntry(index)) {
                int oldExtId = retroapi$extendedBlocks.getBlockId(index);
                retroapi$extendedBlocks.remove(index);
                class_17 oldBlock = oldExtId >= 0 && oldExtId < class_17.field_1937.length
                        ? class_17.field_1937[oldExtId] : null;
                if (oldBlock != null && this.field_956 != null && !this.field_956.field_180) {
                    oldBlock.method_1630(this.field_956, this.field_962 * 16 + x, y, this.field_963 * 16 + z);
                }
                int byteIndex = x << 11 | z << 7 | y;
                this.field_954[byteIndex] = (byte) (rawId == 1 ? 0 : 1);
            }
        }
    }

    /**
     * After vanilla writes metadata, the map entry's metadata is updated so both stores agree.
     * Vanilla positions are untouched.
     */
    @Inject(method = "method_876", at = @At("TAIL"))
    private void retroapi$syncExtendedMeta(int x, int y, int z, int newMeta, CallbackInfo ci) {
        int index = ChunkExtendedBlocks.toIndex(x, y, z);
        if (retroapi$extendedBlocks.hasEntry(index)) {
            int blockId = retroapi$extendedBlocks.getBlockId(index);
            retroapi$extendedBlocks.set(index, blockId, newMeta);
        }
    }

    /**
     * setBlockEntityAt: for blocks that are not class_395 and either have
     * block entity support or are RetroApi-registered, attach the block entity
     * directly and skip vanilla.
     */
    @Inject(method = "method_862", at = @At("HEAD"), cancellable = true)
    private void retroapi$setBlockEntityAt(int x, int y, int z, class_55 be, CallbackInfo ci) {
        // This call passes through the RETURN hook above, so extended IDs are seen here.
        int blockId = ((class_43)(Object)this).method_859(x, y, z);
        if (blockId > 0 && blockId < class_17.field_1937.length) {
            class_17 block = class_17.field_1937[blockId];
            if (block == null) return;
            // class_395 blocks always go to vanilla. Other blocks are attached here if they have
            // the field_1940 flag or a RetroRegistry registration.
            if (!(block instanceof class_395)
                    && (class_17.field_1940[blockId]
                        || RetroRegistry.getBlockRegistration(block) != null)) {
                be.field_1238 = this.field_956;
                be.field_1239 = this.field_962 * 16 + x;
                be.field_1240 = y;
                be.field_1241 = this.field_963 * 16 + z;
                be.method_1073();
                // The map key uses chunk-local coordinates, while the entity holds world
                // coordinates.
                this.field_964.put(new class_339(x, y, z), be);
                ci.cancel();
            }
        }
    }

    /**
     * getBlockEntityAt: return the cached block entity, dropping it if it has
     * been removed. Otherwise, for block-entity blocks that are not class_395,
     * let the block create its entity and return whatever it registered.
     */
    @Inject(method = "method_882", at = @At("HEAD"), cancellable = true)
    private void retroapi$getBlockEntityAt(int x, int y, int z, CallbackInfoReturnable<class_55> cir) {
        class_339 pos = new class_339(x, y, z);

        // Check cache first
        class_55 existing = this.field_964.get(pos);
        if (existing != null) {
            // A cached entity whose method_1071 is true is evicted, and null is returned instead
            // of falling through to vanilla.
            if (!existing.method_1071()) {
                cir.setReturnValue(existing);
            } else {
                this.field_964.remove(pos);
                cir.setReturnValue(null);
            }
            return;
        }

        int blockId = ((class_43)(Object)this).method_859(x, y, z);
        // ID 0 and out-of-range IDs fall through to vanilla.
        if (blockId <= 0 || blockId >= class_17.field_1937.length) return;

        if (!class_17.field_1940[blockId]) return; // no block entity support -> left to vanilla

        class_17 block = class_17.field_1937[blockId];
        if (block == null) return;

        if (block instanceof class_395) {
            return; // left to vanilla
        }

        // Let the block create its entity, then return what it registered.
        block.method_1611(this.field_956, this.field_962 * 16 + x, y, this.field_963 * 16 + z);
        existing = this.field_964.get(pos);
        cir.setReturnValue(existing);
        return;
    }

    /** Check if a block ID belongs to a RetroApi-registered block. */
    @Unique
    private static boolean retroapi$isRetroApiBlock(int blockId) {
        if (blockId <= 0 || blockId >= class_17.field_1937.length) return false;
        class_17 block = class_17.field_1937[blockId];
        if (block == null) return false;
        return RetroRegistry.getBlockRegistration(block) != null;
    }

    /**
     * method_892: fix the heightmap for extended blocks after vanilla returns.
     */
    @Inject(method = "method_892", at = @At("RETURN"), require = 0)
    private void retroapi$fixHeightMapOnly(CallbackInfo ci) {
        retroapi$adjustHeightMapForExtendedBlocks();
    }

    /**
     * method_873: fix the heightmap for extended blocks after vanilla returns.
     */
    @Inject(method = "method_873", at = @At("RETURN"))
    private void retroapi$fixHeightMap(CallbackInfo ci) {
        retroapi$adjustHeightMapForExtendedBlocks();
    }

    /**
     * Batch heightmap/skylight fix for extended blocks.
     *
     * Always adjusts the heightmap, but skips light updates and sky light
     * recalculation while field_956.field_180 is set.
     */
    @Unique
    private void retroapi$adjustHeightMapForExtendedBlocks() {
        if (retroapi$extendedBlocks.isEmpty()) return;

        // A null world still counts as fixLight. The later light calls check for null themselves.
        boolean fixLight = !(this.field_956 != null && this.field_956.field_180);

        boolean[] affectedColumns = new boolean[256];

        for (Map.Entry<Integer, Integer> entry : retroapi$extendedBlocks.getBlockIds().entrySet()) {
            int blockId = entry.getValue();
            if (blockId <= 0 || blockId >= class_17.field_1941.length) continue;

            int index = entry.getKey();
            int localX = ChunkExtendedBlocks.indexToX(index);
            int y = ChunkExtendedBlocks.indexToY(index);
            int localZ = ChunkExtendedBlocks.indexToZ(index);

            // Schedule a block light update for light-emitting extended blocks.
            if (fixLight && class_17.field_1943[blockId] > 0 && this.field_956 != null) {
                int wx = this.field_962 * 16 + localX;
                int wz = this.field_963 * 16 + localZ;
                this.field_956.method_166(class_56.field_2758, wx, y, wz, wx, y, wz);
            }

            // Transparent blocks don't affect the heightmap
            if (class_17.field_1941[blockId] == 0) continue;

            // Heightmap index is z*16 + x, in the range 0..255. For example x=3, z=2 gives 35.
            int hmIndex = localZ << 4 | localX;
            // Masked so a stored height of 128 reads as 128 rather than -128.
            int currentHeight = field_960[hmIndex] & 0xFF;

            // This pass only raises heights and never lowers them.
            if (y + 1 > currentHeight) {
                field_960[hmIndex] = (byte) (y + 1);
                if (y + 1 < this.field_961) {
                    this.field_961 = y + 1;
                }
            }

            affectedColumns[hmIndex] = true;
        }

        if (fixLight) {
            // Recalculate sky light for all affected columns in batch.
            for (int hmIndex = 0; hmIndex < 256; hmIndex++) {
                if (affectedColumns[hmIndex]) {
                    int localX = hmIndex & 15;
                    int localZ = hmIndex >> 4;
                    retroapi$recalculateColumnSkyLight(localX, localZ);
                    method_887(localX, localZ);
                }
            }
        }
    }

    /**
     * Recalculate sky light column from heightMap top to y=0.
     */
    @Unique
    private void retroapi$recalculateColumnSkyLight(int localX, int localZ) {
        // Nothing is changed while field_216.field_2177 is set.
        if (this.field_956 != null && this.field_956.field_216.field_2177) {
            return;
        }

        int hmIndex = localZ << 4 | localX;
        int hmHeight = field_960[hmIndex] & 0xFF;

        // Sky light = 15 above heightMap
        for (int y = 127; y >= hmHeight; y--) {
            this.field_958.method_1704(localX, y, localZ, 15);
        }

        // Attenuate downward from heightMap
        int light = 15;
        int lowest = hmHeight;
        for (int y = hmHeight - 1; y >= 0; y--) {
            int opacity = retroapi$opacityAt(localX, y, localZ);
            // Transparent blocks still cost 1 per step, so light reaches 0 within 15 blocks below
            // the top and the loop stops.
            if (opacity == 0) opacity = 1;
            light -= opacity;
            if (light < 0) light = 0;
            this.field_958.method_1704(localX, y, localZ, light);
            lowest = y;
            if (light == 0) break;
        }

        // Schedule a sky light update over the attenuated range of the column.
        if (this.field_956 != null && hmHeight > 0) {
            int wx = this.field_962 * 16 + localX;
            int wz = this.field_963 * 16 + localZ;
            this.field_956.method_166(class_56.field_2757, wx,
                Math.max(lowest - 1, 0), wz,
                wx, hmHeight, wz);
        }
    }

    /**
     * Update the heightmap and sky light for a single column (place or remove).
     */
    @Unique
    private void retroapi$updateHeightMapForColumn(int localX, int localZ) {
        int hmIndex = localZ << 4 | localX;
        int oldHeight = field_960[hmIndex] & 0xFF;

        // Scan down from 127 to find first opaque block (actual ground level)
        int newHeight = 0;
        // A full scan through opacityAt lets removals find the new top and counts extended blocks.
        for (int y = 127; y >= 0; y--) {
            if (retroapi$opacityAt(localX, y, localZ) != 0) {
                newHeight = y + 1;
                break;
            }
        }

        // If height unchanged, this block is buried — only block changed
        if (newHeight == oldHeight) return;

        this.field_956.method_240(localX, localZ, newHeight, oldHeight);
        field_960[hmIndex] = (byte) newHeight;

        // Update lowest
        if (newHeight < this.field_961) {
            this.field_961 = newHeight;
        } else {
            // The minimum is recomputed over all 256 columns starting from 127, so the result
            // never exceeds 127.
            int minH = 127;
            for (int i = 0; i < 256; i++) {
                int h = field_960[i] & 0xFF;
                if (h < minH) minH = h;
            }
            this.field_961 = minH;
        }

        int worldX = this.field_962 * 16 + localX;
        int worldZ = this.field_963 * 16 + localZ;

        if (newHeight < oldHeight) {
            // Height dropped: sky light = 15 from new height up to old height
            for (int y = newHeight; y < oldHeight; y++) {
                this.field_958.method_1704(localX, y, localZ, 15);
            }
        } else {
            // Height rose: schedule a sky light update and darken the newly covered range
            this.field_956.method_166(class_56.field_2757, worldX, oldHeight, worldZ, worldX, newHeight, worldZ);
            for (int y = oldHeight; y < newHeight; y++) {
                this.field_958.method_1704(localX, y, localZ, 0);
            }
        }

        // Attenuate sky light downward from the new height until it reaches 0.
        int light = 15;
        int y = newHeight;
        int attenuationTop = y;
        // Each step lowers light by at least 1, so this loop runs at most 15 times.
        while (y > 0 && light > 0) {
            y--;
            int opacity = retroapi$opacityAt(localX, y, localZ);
            if (opacity == 0) opacity = 1;
            light -= opacity;
            if (light < 0) light = 0;
            this.field_958.method_1704(localX, y, localZ, light);
        }
        // Continue down through contiguous transparent blocks
        while (y > 0 && retroapi$opacityAt(localX, y - 1, localZ) == 0) {
            y--;
        }
        // The update covers the column and its eight neighbours, from the lowest reached y up to
        // the new height.
        if (y != attenuationTop) {
            this.field_956.method_166(class_56.field_2757,
                worldX - 1, y, worldZ - 1, worldX + 1, attenuationTop, worldZ + 1);
        }

        this.field_967 = true;
    }

    /**
     * Get opacity at chunk-local coordinates, checking extended blocks first.
     */
    @Unique
    private int retroapi$opacityAt(int localX, int y, int localZ) {
        // Same x*2048 + z*128 + y packing as the byte array. It needs x and z in 0..15 and y in
        // 0..127, giving 0..32767.
        int extIndex = localX << 11 | localZ << 7 | y;
        int blockId;
        if (retroapi$extendedBlocks.hasEntry(extIndex)) {
            blockId = retroapi$extendedBlocks.getBlockId(extIndex);
        } else {
            blockId = field_954[extIndex] & 0xFF; // unsigned byte
        }
        if (blockId <= 0 || blockId >= class_17.field_1941.length) return 0;
        return class_17.field_1941[blockId];
    }
}
