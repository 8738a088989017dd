/*
 * Wraps each method_2026 call in method_344 of class_86, so an armor item implementing
 * RetroArmorTexture supplies the texture path instead. Empty slots and other items keep the
 * vanilla path.
 */
package com.bralavex.retroapi.mixin.client;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.bralavex.retroapi.register.item.RetroArmorTexture;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_31;
import net.minecraft.class_54;
import net.minecraft.class_86;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Lets an equipped {@link RetroArmorTexture} item replace the armor texture class_86 binds.
 */
@Mixin(class_86.class)
@Environment(value = EnvType.CLIENT)
public class PlayerArmorTextureMixin {
	@WrapOperation(
		method = "method_344(Lnet/minecraft/class_54;IF)Z",
		at = @At(value = "INVOKE", target = "Lnet/minecraft/class_86;method_2026(Ljava/lang/String;)V")
	)
	private void retroapi$customArmorTexture(class_86 self, String vanillaPath, Operation<Void> original,
											 class_54 player, int pass, float delta) {
		// The slot index is 3 - pass, so pass 0 reads slot 3 and pass 3 reads slot 0.
		class_31 stack = player.field_519.method_693(3 - pass);
		if (stack != null) {
			class_124 item = stack.method_694();
			if (item instanceof RetroArmorTexture custom) {
				// Pass 2 asks for texture 2, and every other pass asks for texture 1.
				original.call(self, custom.getArmorTexture(pass == 2 ? 2 : 1));
				return;
			}
		}
		original.call(self, vanillaPath);
	}
}
