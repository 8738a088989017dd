/*
 * Implements GuiOpener on the server. It allocates a fresh sync id for the player and sends that
 * id, with the GUI id as a string, over the open-GUI channel. It then binds the given menu to the
 * player under the same id.
 */
package com.bralavex.retroapi.gui.server;

import com.bralavex.retroapi.gui.GuiOpener;
import com.bralavex.retroapi.mixin.gui.ServerPlayerEntitySyncIdAccessor;
import com.bralavex.retroapi.network.RetroAPINetworking;

import net.minecraft.class_134;
import net.minecraft.class_54;
import net.minecraft.class_69;
import net.minecraft.class_71;
import net.ornithemc.osl.core.api.util.NamespacedIdentifier;
import net.ornithemc.osl.networking.api.PacketBuffer;
import net.ornithemc.osl.networking.api.server.ServerPlayNetworking;

/** Opens a custom GUI from the server. */
public class ServerGuiOpener implements GuiOpener {
	@Override
	public void open(class_54 player, NamespacedIdentifier id, class_134 handler, class_71 menu) {
		class_69 serverPlayer = (class_69) player;
		ServerPlayerEntitySyncIdAccessor syncIds = (ServerPlayerEntitySyncIdAccessor) serverPlayer;

		// Increments first and then reads, so syncId is the new value; reading first would reuse
		// the current one.
		syncIds.retroapi$incrementScreenHandlerSyncId();
		int syncId = syncIds.retroapi$getScreenHandlerSyncId();

		ServerPlayNetworking.send(serverPlayer, RetroAPINetworking.OPEN_GUI_CHANNEL, (PacketBuffer buf) -> {
			buf.writeString(id.toString());
			buf.writeVarInt(syncId);
		});

		// track the menu server-side under the new sync id and attach it to the player
		player.field_521 = menu;
		menu.field_2735 = syncId;
		menu.method_2076(serverPlayer);
	}
}
