// Stand-in for Minecraft Beta 1.7.3's server class: its worlds and player manager.
package net.minecraft.server;

import net.minecraft.class_166;
import net.minecraft.class_73;

public class MinecraftServer {
	public class_166 field_2842 = new class_166();
	public class_73[] field_2841 = new class_73[2];

	public class_73 method_2157(int dimension) { return field_2841[dimension == -1 ? 1 : 0]; }
}
