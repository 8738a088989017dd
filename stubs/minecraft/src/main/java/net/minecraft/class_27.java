// Stand-in for Minecraft Beta 1.7.3's class_27 (hit result).
package net.minecraft;

public class class_27 {
	public int field_1988, field_1989, field_1990, field_1991;
	public class_26 field_1992;

	public class_27(int x, int y, int z, int side, class_26 pos) {
		field_1988 = x;
		field_1989 = y;
		field_1990 = z;
		field_1991 = side;
		field_1992 = pos;
	}
}
