package com.bralavex.retroapi.mixin.storage;

import com.bralavex.retroapi.storage.SidecarManager;

import net.minecraft.class_18;
import net.minecraft.class_52;
import net.minecraft.class_81;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Tells {@link SidecarManager} the folder of each world opened with a storage that has one.
 * A world without a folder (a client's) leaves the last one in place.
 */
@Mixin(class_18.class)
public class WorldFolderMixin {
    @Inject(method = "<init>*", at = @At("TAIL"))
    private void retroapi$learnWorldDir(CallbackInfo ci) {
        class_52 storage = ((WorldAccessor) this).retroapi$getStorage();
        if (storage instanceof class_81) {
            SidecarManager.setWorldDir(((WorldStorageAccessor) storage).retroapi$getDir());
        }
    }
}
