package com.bralavex.retroapi.gui.client;

import com.bralavex.retroapi.gui.GuiOpener;

import net.minecraft.class_134;
import net.minecraft.class_293;
import net.minecraft.class_32;
import net.minecraft.class_54;
import net.minecraft.class_71;
import net.minecraft.client.Minecraft;
import net.ornithemc.osl.core.api.util.NamespacedIdentifier;
import net.ornithemc.osl.networking.api.PacketBuffer;

/**
 * Opens custom GUIs on the client: directly in single-player, and when the server's open packet
 * arrives. An id with no registered {@link RetroGuiHandler} opens nothing.
 */
public class ClientGuiOpener implements GuiOpener {
	/**
	 * Single-player: the screen is built over the handler given; the menu is left to the screen.
	 */
	@Override
	public void open(class_54 player, NamespacedIdentifier id, class_134 handler, class_71 menu) {
		RetroGuiHandler gui = RetroGuiHandlers.get(id);
		if (gui == null) return;
		Minecraft.INSTANCE.method_2112(gui.screenFactory().create(player, handler));
	}

	/**
	 * Listener of the open packet: the id string, then the varint sync id, as
	 * {@code ServerGuiOpener} writes them.
	 */
	public static void receive(Minecraft minecraft, PacketBuffer buf) {
		RetroGuiHandler gui = RetroGuiHandlers.get(NamespacedIdentifier.parse(buf.readString()));
		int syncId = buf.readVarInt();
		if (gui == null) return;
		class_32 screen = gui.screenFactory().create(minecraft.field_2806, gui.inventoryFactory().create());
		// The screen's menu takes the server's sync id, so its clicks reach the server's menu.
		((class_293) screen).field_1152.field_2735 = syncId;
		minecraft.method_2112(screen);
	}
}
