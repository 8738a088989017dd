package com.bralavex.retroapi.gui.client;

import java.util.HashMap;
import java.util.Map;

import net.ornithemc.osl.core.api.util.NamespacedIdentifier;

/**
 * Registry of the client half of each custom GUI, by the id the opener sends.
 */
public final class RetroGuiHandlers {
	private RetroGuiHandlers() {
	}

	/**
	 * register replaces any earlier handler for the id, and get returns null for ids never
	 * registered.
	 */
	private static final Map<NamespacedIdentifier, RetroGuiHandler> HANDLERS = new HashMap<>();

	public static void register(NamespacedIdentifier id, RetroGuiHandler handler) {
		HANDLERS.put(id, handler);
	}

	public static RetroGuiHandler get(NamespacedIdentifier id) {
		return HANDLERS.get(id);
	}
}
