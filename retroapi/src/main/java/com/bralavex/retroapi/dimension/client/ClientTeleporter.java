package com.bralavex.retroapi.dimension.client;

import com.bralavex.retroapi.dimension.DimensionTeleporter;

import net.minecraft.class_18;
import net.minecraft.class_467;
import net.minecraft.class_50;
import net.minecraft.class_54;
import net.minecraft.client.Minecraft;

/**
 * Single-player teleporter: moves the player into a new world of the target dimension on the
 * same save, and makes it the game's world.
 */
public final class ClientTeleporter implements DimensionTeleporter {

	@Override
	public void teleport(class_54 playerEntity, int target, int moddedDim, double coordFactor, class_467 agent) {
		final class_18 oldWorld = playerEntity.field_1596;
		// On a multiplayer client the server moves the player.
		if (oldWorld.field_180) return;

		playerEntity.field_529 = target;
		final class_18 newWorld = new class_18(oldWorld, class_50.method_1767(target));

		oldWorld.method_236(playerEntity);
		playerEntity.field_1630 = false;

		// As on the server, only x and z follow coordFactor.
		double x = playerEntity.field_1600 * coordFactor;
		double z = playerEntity.field_1602 * coordFactor;
		playerEntity.method_1341(x, playerEntity.field_1601, z, playerEntity.field_1606, playerEntity.field_1607);

		if (playerEntity.method_1318()) {
			oldWorld.method_193(playerEntity, false);
		}

		// Entering the new world spawns the player in it.
		Minecraft.INSTANCE.method_2115(newWorld, "", playerEntity);
		if (playerEntity.method_1318()) {
			playerEntity.method_1341(x, playerEntity.field_1601, z, playerEntity.field_1606, playerEntity.field_1607);
			newWorld.method_193(playerEntity, false);
			agent.method_1530(newWorld, playerEntity);
		}
	}
}
