// Stand-in for Minecraft Beta 1.7.3's class_63 (integer position).
package net.minecraft;

public class class_63 {
	public int field_1482, field_1483, field_1484;

	public class_63(int x, int y, int z) {
		field_1482 = x;
		field_1483 = y;
		field_1484 = z;
	}
}
