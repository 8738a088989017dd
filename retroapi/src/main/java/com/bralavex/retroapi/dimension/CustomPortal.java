package com.bralavex.retroapi.dimension;

import net.minecraft.class_467;
import net.minecraft.class_54;
import net.ornithemc.osl.core.api.util.NamespacedIdentifier;

/**
 * Portals can implement this interface to teleport the player to another dimension,
 * given a target dimension, coordinate scale and travel agent.
 */
public interface CustomPortal extends TeleportationManager {
	NamespacedIdentifier getDimension(class_54 playerEntity);
	/**
	 * ServerTeleporter multiplies x and z by this value. 1.0 keeps coordinates unchanged, 0.5
	 * halves them.
	 */
	default double getDimensionScale(class_54 playerEntity) {
		return 1.0;
	}
	class_467 getTravelAgent(class_54 playerEntity);

	@Override
    default void switchDimension(class_54 playerEntity) {
		DimensionHelper.switchDimension(playerEntity, getDimension(playerEntity), getDimensionScale(playerEntity), getTravelAgent(playerEntity));
	}
}
