// Stand-in for Minecraft Beta 1.7.3's class_70 (server player interaction manager): mining.
package net.minecraft;

public class class_70 {
	public class_54 field_2309;
	private class_73 field_2310;
	private int field_2318, field_2319, field_2320;

	public class_70(class_73 world) { field_2310 = world; }

	public void method_1830(int x, int y, int z, int side) {
		field_2318 = x;
		field_2319 = y;
		field_2320 = z;
		class_17 block = class_17.field_1937[field_2310.method_1776(x, y, z)];
		if (block != null) block.method_1582(field_2309);
	}

	public void method_1829(int x, int y, int z) {
		class_17 block = class_17.field_1937[field_2310.method_1776(x, y, z)];
		if (block != null) block.method_1582(field_2309);
	}

	public void method_1828() {
		class_17 block = class_17.field_1937[field_2310.method_1776(field_2318, field_2319, field_2320)];
		if (block != null) block.method_1582(field_2309);
	}

	/**
	 * Only fires the break event; the game's method also removes and harvests the block.
	 */
	public boolean method_1834(int x, int y, int z) {
		int packed = field_2310.method_1776(x, y, z) + field_2310.method_1778(x, y, z) * 256;
		field_2310.worldEvent(field_2309, 2001, x, y, z, packed);
		return packed != 0;
	}
}
