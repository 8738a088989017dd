/*
 * Replaces each of class_217's four shadowed static class_139 arrays with a longer copy right
 * after its static initializer finishes; existing entries keep their indices and added slots start
 * null.
 */
package com.bralavex.retroapi.mixin.register;

import java.util.Arrays;

import net.minecraft.class_139;
import net.minecraft.class_217;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Expands the fixed-size stats arrays in class_217 to EXPANDED_SIZE entries
 * once the class has been initialized.
 */
@Mixin(class_217.class)
public class StatsExpandMixin {

    @Shadow public static class_139[] field_808;
    @Shadow public static class_139[] field_809;
    @Shadow public static class_139[] field_810;
    @Shadow public static class_139[] field_811;

    private static final int EXPANDED_SIZE = 32000;

    /**
     * At TAIL the original initializer has already filled the arrays, so their entries are carried
     * into the copies.
     */
    @Inject(method = "<clinit>", at = @At("TAIL"))
    private static void retroapi$expandStatsArrays(CallbackInfo ci) {
        field_808 = retroapi$grow(field_808);
        field_809 = retroapi$grow(field_809);
        field_810 = retroapi$grow(field_810);
        field_811 = retroapi$grow(field_811);
    }

    private static class_139[] retroapi$grow(class_139[] array) {
        // Null or already-large arrays return unchanged; a length-400 array becomes 32000 long,
        // indices 400 to 31999 null.
        if (array != null && array.length < EXPANDED_SIZE) {
            return Arrays.copyOf(array, EXPANDED_SIZE);
        }
        return array;
    }
}
