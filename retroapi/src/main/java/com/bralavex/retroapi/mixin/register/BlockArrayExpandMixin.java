/*
 * Runs at the end of the static initializer of class_17 and replaces eight of its static arrays
 * with longer copies.
 */
package com.bralavex.retroapi.mixin.register;

import java.util.Arrays;

import net.minecraft.class_17;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_17.class)
public class BlockArrayExpandMixin {

    /**
     * Target length for every resized array, so valid indices run from 0 to 31999.
     */
    private static final int EXPANDED_SIZE = 32000;

    // Grows the per-block-id static arrays so higher block ids fit.
    @Inject(method = "<clinit>", at = @At("TAIL"))
    private static void retroapi$expandArrays(CallbackInfo ci) {
        // Only the length of field_1937 is checked, yet all eight arrays are copied together;
        // nothing is copied once it already holds 32000 entries.
        if (class_17.field_1937.length < EXPANDED_SIZE) {
            // Arrays.copyOf keeps each existing entry at its index and fills new slots with null,
            // zero or false.
            class_17.field_1937 = Arrays.copyOf(class_17.field_1937, EXPANDED_SIZE);
            class_17.field_1939 = Arrays.copyOf(class_17.field_1939, EXPANDED_SIZE);
            class_17.field_1941 = Arrays.copyOf(class_17.field_1941, EXPANDED_SIZE);
            class_17.field_1942 = Arrays.copyOf(class_17.field_1942, EXPANDED_SIZE);
            class_17.field_1940 = Arrays.copyOf(class_17.field_1940, EXPANDED_SIZE);
            class_17.field_1938 = Arrays.copyOf(class_17.field_1938, EXPANDED_SIZE);
            class_17.field_1943 = Arrays.copyOf(class_17.field_1943, EXPANDED_SIZE);
            class_17.field_1944 = Arrays.copyOf(class_17.field_1944, EXPANDED_SIZE);
        }
    }
}
