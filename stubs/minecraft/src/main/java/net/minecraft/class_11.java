// Stand-in for Minecraft Beta 1.7.3's class_11 (server play network handler).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_11 {
	private MinecraftServer field_919;
	public class_69 field_920;

	public class_11(MinecraftServer server, class_69 player) {
		field_919 = server;
		field_920 = player;
		player.field_255 = this;
	}

	/**
	 * Drops every packet here; the game sends it over the connection.
	 */
	public void method_835(class_169 packet) {}

	public void method_832(double x, double y, double z, float yaw, float pitch) {
		field_920.method_1341(x, y, z, yaw, pitch);
	}

	public void method_1425(class_169 packet) {
		method_832(field_920.field_1600, field_920.field_1601, field_920.field_1602, field_920.field_1606, field_920.field_1607);
	}
}
