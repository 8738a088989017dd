// Stand-in for Minecraft Beta 1.7.3's class_69 (server player).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_69 extends class_54 {
	public MinecraftServer field_256;
	public class_11 field_255;
	private int field_260;

	public class_69(MinecraftServer server, class_18 world, String name) {
		super(world);
		field_256 = server;
		field_528 = name;
	}

	private void method_314() { field_260 = field_260 % 100 + 1; }

	public void method_312(class_55 blockEntity) {}
}
