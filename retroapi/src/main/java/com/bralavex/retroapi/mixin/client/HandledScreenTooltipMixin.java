/*
 * Adds RetroTooltips lines to the tooltip drawn by method_118 of class_293. At the head of each
 * call, the hovered slot's lines are cached in retroapi$lines. Two wrapped calls in the same
 * method then read that cache: one widens and lengthens the backdrop box, and the other draws the
 * lines after each method_1903 text call. The head injection must run first, since both wrappers
 * use whatever it stored.
 */
package com.bralavex.retroapi.mixin.client;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.bralavex.retroapi.component.RetroTooltips;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_133;
import net.minecraft.class_293;
import net.minecraft.class_31;
import net.minecraft.class_32;
import net.minecraft.class_34;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Renders the hovered stack's {@link RetroTooltips} lines under the vanilla tooltip. */
@Mixin(class_293.class)
public abstract class HandledScreenTooltipMixin extends class_32 {
	/**
	 * Reset on every call; an empty list makes both wrappers leave vanilla's box and text
	 * unchanged.
	 */
	@Unique
	private List<String> retroapi$lines = Collections.emptyList();

	@Shadow
	protected abstract class_133 method_986(int mouseX, int mouseY);

	@Inject(method = "method_118", at = @At("HEAD"))
	private void retroapi$prepTooltip(int mouseX, int mouseY, float delta, CallbackInfo ci) {
		class_133 slot = method_986(mouseX, mouseY);
		// A null slot, or one where method_476 is false, clears the cache so lines from a previous
		// hover are not drawn.
		if (slot != null && slot.method_476()) {
			class_31 stack = slot.method_472();
			List<String> lines = RetroTooltips.linesFor(stack);
			retroapi$lines = lines.isEmpty() ? Collections.emptyList() : lines;
		} else {
			retroapi$lines = Collections.emptyList();
		}
	}

	/** Expands the tooltip backdrop box to cover the added lines. */
	@WrapOperation(method = "method_118",
		at = @At(value = "INVOKE", ordinal = 1, target = "Lnet/minecraft/class_293;method_1933(IIIIII)V"))
	private void retroapi$expandBox(class_293 self, int x1, int y1, int x2, int y2, int top, int bottom,
									Operation<Void> original) {
		int textX = x1 + 3;
		int right = x2;
		for (String line : retroapi$lines) {
			right = Math.max(right, textX + field_156.method_1901(line) + 3);
		}
		original.call(self, x1, y1, right, y2 + retroapi$lines.size() * 10, top, bottom);
	}

	/** Draws the added lines in grey directly under the vanilla name. */
	@WrapOperation(method = "method_118",
		at = @At(value = "INVOKE", target = "Lnet/minecraft/class_34;method_1903(Ljava/lang/String;III)V"))
	private void retroapi$drawLines(class_34 font, String name, int x, int y, int color, Operation<Void> original) {
		original.call(font, name, x, y, color);
		int lineY = y;
		for (String line : retroapi$lines) {
			lineY += 10;
			original.call(font, line, x, lineY, 0xAAAAAA);
		}
	}
}
