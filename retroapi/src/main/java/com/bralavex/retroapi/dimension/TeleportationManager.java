package com.bralavex.retroapi.dimension;

import net.minecraft.class_54;

/**
 * Implemented by things such as portals that can move the player to another dimension.
 */
public interface TeleportationManager {
	/**
	 * CustomPortal supplies a default that delegates to DimensionHelper.switchDimension.
	 */
	void switchDimension(class_54 playerEntity);
}
