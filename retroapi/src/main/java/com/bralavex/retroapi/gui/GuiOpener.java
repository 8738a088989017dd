package com.bralavex.retroapi.gui;

import net.minecraft.class_134;
import net.minecraft.class_54;
import net.minecraft.class_71;
import net.ornithemc.osl.core.api.util.NamespacedIdentifier;

/**
 * Opens a GUI for a player on one side of the connection. The server sends the open packet
 * and tracks the server-side menu.
 */
public interface GuiOpener {
	/**
	 * Implementations receive both handler and menu; the server opener uses only id, player and
	 * menu.
	 */
	void open(class_54 player, NamespacedIdentifier id, class_134 handler, class_71 menu);
}
