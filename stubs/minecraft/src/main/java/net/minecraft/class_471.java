// Stand-in for Minecraft Beta 1.7.3's class_471 (world renderer).
package net.minecraft;

import net.minecraft.client.Minecraft;

public class class_471 {
	private Minecraft field_1814;
	private class_18 field_1805;

	public class_471(Minecraft minecraft, class_18 world) {
		field_1814 = minecraft;
		field_1805 = world;
	}

	public void method_1152(class_54 player, int event, int x, int y, int z, int data) {}
}
