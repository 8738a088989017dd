// Stand-in for Minecraft Beta 1.7.3's class_520 (single-player interaction manager): mining.
package net.minecraft;

import net.minecraft.client.Minecraft;

public class class_520 extends class_504 {
	public class_520(Minecraft minecraft) { super(minecraft); }

	public void method_1721(int x, int y, int z, int side) {
		class_17 block = class_17.field_1937[field_2104.field_2804.method_1776(x, y, z)];
		if (block == null) return;
		block.method_1582(field_2104.field_2806);
		field_2104.field_2766.method_2015(block.field_1926.method_1978(), x + 0.5F, y + 0.5F, z + 0.5F,
			(block.field_1926.method_1976() + 1.0F) / 8.0F, block.field_1926.method_1977() * 0.5F);
	}
}
