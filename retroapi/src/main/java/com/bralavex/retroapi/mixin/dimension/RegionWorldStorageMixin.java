package com.bralavex.retroapi.mixin.dimension;

import com.bralavex.retroapi.dimension.RetroDimensionRegistry;
import com.bralavex.retroapi.mixin.storage.WorldStorageAccessor;

import java.io.File;

import net.minecraft.class_243;
import net.minecraft.class_251;
import net.minecraft.class_294;
import net.minecraft.class_50;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Replaces the return of {@code class_294.method_1734(class_50)} for
 * registered modded dimensions with storage in a {@code DIM<id>} folder
 * under the world directory. Vanilla and unknown ids fall through.
 */
@Mixin(class_294.class)
public abstract class RegionWorldStorageMixin {
    @Inject(method = "method_1734", at = @At("HEAD"), cancellable = true)
    private void retroapi$moddedDimensionFolder(class_50 dimension, CallbackInfoReturnable<class_243> cir) {
        // A null dimension goes to the vanilla method unchanged.
        if (dimension == null) return;
        if (RetroDimensionRegistry.isVanillaId(dimension.field_2179)) return;

        if (RetroDimensionRegistry.getBySerialId(dimension.field_2179) == null) return;

        File baseDir = ((WorldStorageAccessor) this).retroapi$getDir();
        // Example: serial id 7 gives the folder "DIM7" under the world directory.
        File dir = new File(baseDir, "DIM" + dimension.field_2179);
        // The result of mkdirs is ignored. A folder that already exists is left as it is.
        dir.mkdirs();
        // Cancels the vanilla method, so modded dimensions never use vanilla's folder choice.
        cir.setReturnValue(new class_251(dir));
    }
}
