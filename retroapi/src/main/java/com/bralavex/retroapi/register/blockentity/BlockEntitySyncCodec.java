package com.bralavex.retroapi.register.blockentity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.class_55;
import net.minecraft.class_8;
import net.minecraft.class_83;

/**
 * Turns a {@link RetroSyncedBlockEntity}'s snapshot into bytes and back, in the game's NBT form.
 */
public final class BlockEntitySyncCodec {
    private BlockEntitySyncCodec() {}

    /**
     * The bytes of {@code writeSyncNbt}; null for a block entity that is not synced, has no
     * world, or lives on the client.
     */
    public static byte[] encode(class_55 be) {
        if (!(be instanceof RetroSyncedBlockEntity synced) || be.field_1238 == null || be.field_1238.field_180) {
            return null;
        }
        class_8 nbt = new class_8();
        synced.writeSyncNbt(nbt);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            class_83.method_335(nbt, new DataOutputStream(bytes));
        } catch (IOException e) {
            return null;
        }
        return bytes.toByteArray();
    }

    /**
     * Applies encoded bytes to a synced block entity ({@code readSyncNbt}, then {@code onSynced});
     * anything else is left alone.
     */
    public static void decode(class_55 be, byte[] data) {
        if (!(be instanceof RetroSyncedBlockEntity synced)) return;
        class_8 nbt;
        try {
            nbt = class_83.method_337(new DataInputStream(new ByteArrayInputStream(data)));
        } catch (IOException e) {
            return;
        }
        synced.readSyncNbt(nbt);
        synced.onSynced();
    }
}
