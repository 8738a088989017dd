/*
 * Contract for moving a player to a target dimension with scaled coordinates.
 */
package com.bralavex.retroapi.dimension;

import net.minecraft.class_467;
import net.minecraft.class_54;

public interface DimensionTeleporter {
	void teleport(class_54 playerEntity, int target, int moddedDim, double coordFactor, class_467 agent);
}
