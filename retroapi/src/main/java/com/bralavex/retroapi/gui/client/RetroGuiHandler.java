package com.bralavex.retroapi.gui.client;

import net.minecraft.class_134;
import net.minecraft.class_32;
import net.minecraft.class_54;

/**
 * Client half of a custom GUI: builds the screen and the inventory it shows.
 */
public record RetroGuiHandler(ScreenFactory screenFactory, InventoryFactory inventoryFactory) {
	/**
	 * Each factory is a single-method interface, so it can be given as a lambda or method
	 * reference.
	 */
	@FunctionalInterface
	public interface ScreenFactory {
		class_32 create(class_54 player, class_134 inventory);
	}

	@FunctionalInterface
	public interface InventoryFactory {
		class_134 create();
	}
}
