package com.bralavex.retroapi.component;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.class_31;
import net.minecraft.class_8;
import net.minecraft.class_83;

/**
 * Packet helpers for syncing {@link RetroComponentHolder} between server and client.
 */
public final class ComponentWire {
    private ComponentWire() {
    }

    /**
     * Sends a boolean flag, then the sub-tag only when the flag is true. A null stack or a stack
     * without components sends just false. IOException is swallowed.
     */
    public static void write(DataOutputStream out, class_31 stack) {
        try {
            class_8 nbt = new class_8();
            if (stack != null) {
                ComponentNbt.write((RetroComponentHolder) stack, nbt);
            }

            // Only serialize the retroapi sub-tag; stacks without components send just a false flag.
            boolean has = nbt.method_1023(ComponentNbt.KEY);
            out.writeBoolean(has);
            if (has) {
                class_83.method_335(nbt.method_1033(ComponentNbt.KEY), out);
            }
        } catch (IOException ignored) {
            // Best-effort only
        }
    }

    /**
     * If the sender had no components or the read fails, the stack is left unchanged.
     */
    public static void read(DataInputStream in, class_31 stack) {
        applyBlob(stack, readBlob(in));
    }

    /**
     * Read the sub-tag off the wire without applying it. Returns null if the sender had no
     * components or the read failed.
     */
    public static class_8 readBlob(DataInputStream in) {
        try {
            boolean has = in.readBoolean();
            if (!has) {
                return null;
            }
            return class_83.method_337(in);
        } catch (IOException ignored) {
            return null;
        }
    }

    /**
     * Apply a previously-read sub-tag onto a stack.
     */
    public static void applyBlob(class_31 stack, class_8 payload) {
        if (stack == null || payload == null) return;
        // ComponentNbt.read looks under "retroapi:components", so the bare payload is wrapped back
        // under the key write sent it from.
        class_8 wrapper = new class_8();
        wrapper.method_1018(ComponentNbt.KEY, payload);
        ComponentNbt.read((RetroComponentHolder) stack, wrapper);
    }
}
