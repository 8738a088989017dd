// Stand-in for Minecraft Beta 1.7.3's class_504 (client interaction manager).
package net.minecraft;

import net.minecraft.client.Minecraft;

public class class_504 {
	protected final Minecraft field_2104;

	public class_504(Minecraft minecraft) { field_2104 = minecraft; }

	/**
	 * Never removes the block, unlike Minecraft, which sets it to air.
	 */
	public boolean method_1716(int x, int y, int z, int side) {
		class_18 world = field_2104.field_2804;
		int packed = world.method_1776(x, y, z) + world.method_1778(x, y, z) * 256;
		world.worldEvent(null, 2001, x, y, z, packed);
		return packed != 0;
	}
}
