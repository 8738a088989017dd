package com.bralavex.retroapi.dimension;

import net.minecraft.class_467;
import net.minecraft.class_54;
import net.minecraft.class_69;
import net.ornithemc.osl.core.api.util.NamespacedIdentifier;

/**
 * Moves players between the overworld and registered dimensions through the teleporter of their
 * side: the server one for a server player, the single-player one otherwise.
 */
public final class DimensionHelper {
	private DimensionHelper() {
	}

	private static DimensionTeleporter serverTeleporter;
	private static DimensionTeleporter clientTeleporter;

	public static void setServerTeleporter(DimensionTeleporter teleporter) {
		serverTeleporter = teleporter;
	}

	public static void setClientTeleporter(DimensionTeleporter teleporter) {
		clientTeleporter = teleporter;
	}

	/**
	 * A player in the dimension goes back to the overworld with x and z divided by scale; any
	 * other player goes into it with x and z multiplied by scale. Unregistered ids do nothing.
	 */
	public static void switchDimension(class_54 player, NamespacedIdentifier dimension, double scale, class_467 agent) {
		DimensionRegistration registration = RetroDimensionRegistry.get(dimension);
		if (registration == null) return;
		int moddedDim = registration.getSerialId();
		DimensionTeleporter teleporter = player instanceof class_69 ? serverTeleporter : clientTeleporter;
		if (player.field_529 == moddedDim) {
			teleporter.teleport(player, 0, moddedDim, 1.0 / scale, agent);
		} else {
			teleporter.teleport(player, moddedDim, moddedDim, scale, agent);
		}
	}
}
