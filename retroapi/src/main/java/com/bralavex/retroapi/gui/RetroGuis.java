package com.bralavex.retroapi.gui;

import net.minecraft.class_54;
import net.minecraft.class_69;

/**
 * The {@link GuiOpener} of each side: mods open their GUIs through {@link #getOpener}.
 */
public final class RetroGuis {
	private RetroGuis() {
	}

	private static GuiOpener serverOpener;
	private static GuiOpener clientOpener;

	public static void setServerOpener(GuiOpener opener) {
		serverOpener = opener;
	}

	public static void setClientOpener(GuiOpener opener) {
		clientOpener = opener;
	}

	/**
	 * The server opener for a server player, the single-player one for any other.
	 */
	public static GuiOpener getOpener(class_54 player) {
		return player instanceof class_69 ? serverOpener : clientOpener;
	}
}
