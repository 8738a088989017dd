/*
 * Moves a server player into the world for a target dimension id and scales x and z by a factor.
 * The old world drops the player and the new world takes them. The travel agent then runs, and
 * player manager calls finish the move.
 */
package com.bralavex.retroapi.dimension.server;

import com.bralavex.retroapi.dimension.DimensionTeleporter;

import net.minecraft.class_166;
import net.minecraft.class_335;
import net.minecraft.class_467;
import net.minecraft.class_54;
import net.minecraft.class_69;
import net.minecraft.class_73;
import net.minecraft.server.MinecraftServer;

public final class ServerTeleporter implements DimensionTeleporter {

	@Override
    public void teleport(class_54 playerEntity, int target, int moddedDim, double coordFactor, class_467 agent) {
        class_69 player = (class_69) playerEntity;
		final MinecraftServer server = player.field_256;
		final class_166 playerManager = server.field_2842;
		// This is looked up before field_529 is overwritten below, so it is still the world being
		// left.
		final class_73 oldWorld = server.method_2157(player.field_529);

		player.field_529 = target;
		final class_73 newWorld = server.method_2157(target);
		// The (byte) cast keeps only the low eight bits, so target 257 is sent as 1.
		player.field_255.method_835(new class_335((byte) target));

		oldWorld.method_236(player);
		player.field_1630 = false;

		// y is not scaled; with x 80 and coordFactor 0.125, the new x is 10.
		double x = player.field_1600 * coordFactor;
		double z = player.field_1602 * coordFactor;
		player.method_1341(x, player.field_1601, z, player.field_1606, player.field_1607);

		if (player.method_1318()) {
			oldWorld.method_193(player, false);
		}

		if (player.method_1318()) {
			newWorld.method_210(player);
			player.method_1341(x, player.field_1601, z, player.field_1606, player.field_1607);
			newWorld.method_193(player, false);
			// The flag is raised only for the agent call and is cleared right after it.
			newWorld.field_273.field_933 = true;
			agent.method_1530(newWorld, player);
			newWorld.field_273.field_933 = false;
		}

		playerManager.method_554(player);
		player.field_255.method_832(player.field_1600, player.field_1601, player.field_1602, player.field_1606, player.field_1607);
		player.method_1375(newWorld);
		playerManager.method_556(player, newWorld);
		playerManager.method_581(player);
	}
}
