/*
 * Extends the chunk data packet with a count and three arrays kept in step by index. Whatever
 * retroapi$populateExtended stored is what the write hook appends after the vanilla bytes; on the
 * receiving side the read hook refills the same fields from the stream, and retroapi$applyExtended
 * then makes a chunk's extended entries match them.
 */
package com.bralavex.retroapi.mixin.network;

import com.bralavex.retroapi.network.WorldChunkPacketAccess;
import com.bralavex.retroapi.storage.ChunkExtendedBlocks;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import net.minecraft.class_6;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Appends the chunk's extended blocks after the vanilla bytes of class_6: an int count, then
 * per entry a short index, a short id and a byte of metadata. Read back after the vanilla read.
 */
@Mixin(class_6.class)
public class WorldChunkPacketMixin implements WorldChunkPacketAccess {
    /**
     * Number of entries held; the three arrays below share indices 0 to this count minus one.
     */
    @Unique private int retroapi$extCount;
    @Unique private int[] retroapi$extIndices;
    @Unique private int[] retroapi$extIds;
    @Unique private int[] retroapi$extMetas;

    @Override
    public int retroapi$getExtCount() {
        return retroapi$extCount;
    }

    @Override
    public void retroapi$populateExtended(ChunkExtendedBlocks extended) {
        // The arrays are sized from the map before it is walked, so i never passes their end;
        // entries are stored in the map's iteration order.
        retroapi$alloc(extended.getBlockIds().size());
        int i = 0;
        for (Map.Entry<Integer, Integer> e : extended.getBlockIds().entrySet()) {
            retroapi$extIndices[i] = e.getKey();
            retroapi$extIds[i] = e.getValue();
            retroapi$extMetas[i] = extended.getMetadata(e.getKey());
            i++;
        }
    }

    @Override
    public void retroapi$applyExtended(ChunkExtendedBlocks extended) {
        // The packet carries all of the chunk's entries, so the ones it lacks are gone.
        for (int index : new ArrayList<>(extended.getBlockIds().keySet())) {
            // Removal walks a copy of the keys, so the map is not changed while its own key set is
            // being iterated.
            extended.remove(index);
        }
        for (int i = 0; i < retroapi$extCount; i++) {
            extended.set(retroapi$extIndices[i], retroapi$extIds[i], retroapi$extMetas[i]);
        }
    }

    @Unique
    private void retroapi$alloc(int count) {
        retroapi$extCount = count;
        retroapi$extIndices = new int[count];
        retroapi$extIds = new int[count];
        retroapi$extMetas = new int[count];
    }

    @Inject(method = "method_807", at = @At("TAIL"))
    private void retroapi$writeExtended(DataOutputStream out, CallbackInfo ci) throws IOException {
        // A packet never populated or read writes only a count of 0, and its null arrays are never
        // touched.
        out.writeInt(retroapi$extCount);
        for (int i = 0; i < retroapi$extCount; i++) {
            out.writeShort(retroapi$extIndices[i]);
            out.writeShort(retroapi$extIds[i]);
            out.writeByte(retroapi$extMetas[i]);
        }
    }

    @Inject(method = "method_806", at = @At("TAIL"))
    private void retroapi$readExtended(DataInputStream in, CallbackInfo ci) throws IOException {
        retroapi$alloc(in.readInt());
        for (int i = 0; i < retroapi$extCount; i++) {
            // Indices (up to 32767) and ids (below 32000) are read unsigned.
            retroapi$extIndices[i] = in.readShort() & 0xFFFF;
            retroapi$extIds[i] = in.readShort() & 0xFFFF;
            // Metadata travels as one byte and is read back unsigned, so 200 is written as the
            // byte 0xC8 and read back as 200.
            retroapi$extMetas[i] = in.readUnsignedByte();
        }
    }
}
