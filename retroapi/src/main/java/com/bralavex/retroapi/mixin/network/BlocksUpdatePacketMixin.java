/*
 * Replaces the wire format of class_441 so each record carries a 16-bit block id instead of one
 * byte. retroapi$populateFullIds fills the ids from a chunk before sending. The write hook sends
 * those ids, or the zero-extended byte array if they were never filled. The read hook rebuilds
 * every array, and the size hook reports the matching byte count.
 */
package com.bralavex.retroapi.mixin.network;

import com.bralavex.retroapi.network.BlocksUpdatePacketAccess;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.class_43;
import net.minecraft.class_441;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_441.class)
public class BlocksUpdatePacketMixin implements BlocksUpdatePacketAccess {
    @Shadow public int field_2153;
    @Shadow public int field_2154;
    @Shadow public short[] field_2155;
    @Shadow public byte[] field_2156;
    @Shadow public byte[] field_2157;
    @Shadow public int field_2158;

    /**
     * Null until populated or read; a non-null value is what marks the packet as already filled.
     */
    @Unique private short[] retroapi$fullBlockIds;

    @Override
    public short[] retroapi$getFullBlockIds() {
        return retroapi$fullBlockIds;
    }

    @Override
    public void retroapi$populateFullIds(class_43 chunk) {
        // Allocated before the null check, so a null chunk leaves every id 0, and writing then
        // sends those zeros rather than the byte array.
        retroapi$fullBlockIds = new short[field_2158];
        if (chunk == null) return;
        for (int i = 0; i < field_2158; i++) {
            short pos = field_2155[i];
            // Positions pack x in bits 12-15, z in bits 8-11 and y in the low 8 bits, and the
            // masks also drop the short's sign extension. Example: 0x3A40 gives x 3, z 10, y 64.
            int localX = (pos >> 12) & 0xF;
            int localZ = (pos >> 8) & 0xF;
            int y = pos & 0xFF;
            retroapi$fullBlockIds[i] = (short) chunk.method_859(localX, y, localZ);
        }
    }

    /**
     * Re-encodes with a short record count; position / metadata arrays
     * are unchanged, only the block array holds 16-bit ids.
     */
    @Inject(method = "method_807(Ljava/io/DataOutputStream;)V", at = @At("HEAD"), cancellable = true)
    private void retroapi$write(DataOutputStream output, CallbackInfo ci) throws IOException {
        output.writeInt(field_2153);
        output.writeInt(field_2154);
        output.writeShort(field_2158);
        for (int i = 0; i < field_2158; i++) output.writeShort(field_2155[i]);
        for (int i = 0; i < field_2158; i++) {
            if (retroapi$fullBlockIds != null) {
                output.writeShort(retroapi$fullBlockIds[i]);
            } else {
                output.writeShort(field_2156[i] & 0xFF);
            }
        }
        for (int i = 0; i < field_2158; i++) output.write(field_2157[i]);
        // Cancelling skips the vanilla body, so its own encoding is not written after ours.
        ci.cancel();
    }

    @Inject(method = "method_806(Ljava/io/DataInputStream;)V", at = @At("HEAD"), cancellable = true)
    private void retroapi$read(DataInputStream input, CallbackInfo ci) throws IOException {
        field_2153 = input.readInt();
        field_2154 = input.readInt();
        // Read as u16 so the count is never negative, which would make
        // `new byte[negative]` throw NegativeArraySizeException.
        field_2158 = input.readShort() & 0xFFFF;
        field_2155 = new short[field_2158];
        field_2156 = new byte[field_2158];
        field_2157 = new byte[field_2158];
        retroapi$fullBlockIds = new short[field_2158];
        for (int i = 0; i < field_2158; i++) field_2155[i] = input.readShort();
        for (int i = 0; i < field_2158; i++) {
            retroapi$fullBlockIds[i] = input.readShort();
            // The byte array keeps only the low 8 bits, so id 300 becomes 44.
            field_2156[i] = (byte) retroapi$fullBlockIds[i];
        }
        for (int i = 0; i < field_2158; i++) field_2157[i] = (byte) input.read();
        ci.cancel();
    }

    @Inject(method = "method_798", at = @At("HEAD"), cancellable = true)
    private void retroapi$getSize(CallbackInfoReturnable<Integer> cir) {
        // 4 + 4 bytes for the two ints plus 2 for the count, then 5 per record (2 position, 2 id,
        // 1 metadata); 3 records give 25.
        cir.setReturnValue(10 + field_2158 * 5);
    }
}
