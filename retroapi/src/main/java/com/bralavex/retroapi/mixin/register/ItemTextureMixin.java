/*
 * Injects at the head of class_124's method_439, which maps a class_31 to an int, and overrides
 * the result with LayeredItemDraw's forced sprite or with the item's own getDynamicTextureId.
 */
package com.bralavex.retroapi.mixin.register;

import com.bralavex.retroapi.client.texture.LayeredItemDraw;
import com.bralavex.retroapi.component.RetroDynamicTexture;

import net.minecraft.class_124;
import net.minecraft.class_31;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_124.class)
public class ItemTextureMixin {

    @Inject(method = "method_439(Lnet/minecraft/class_31;)I", at = @At("HEAD"), cancellable = true)
    private void retroapi$dynamicTexture(class_31 stack, CallbackInfoReturnable<Integer> cir) {
        // Tested first, so it wins over RetroDynamicTexture; when neither case applies, the
        // original method runs.
        if (LayeredItemDraw.active()) {
            cir.setReturnValue(LayeredItemDraw.forcedSprite);
        } else if (this instanceof RetroDynamicTexture dynamicItem) {
            cir.setReturnValue(dynamicItem.getDynamicTextureId(stack));
        }
    }
}
