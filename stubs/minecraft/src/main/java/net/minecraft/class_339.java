// Stand-in for Minecraft Beta 1.7.3's class_339 (block position, a map key).
package net.minecraft;

public class class_339 {
	public final int field_2100, field_2101, field_2102;

	public class_339(int x, int y, int z) {
		field_2100 = x;
		field_2101 = y;
		field_2102 = z;
	}

	public boolean equals(Object o) {
		return o instanceof class_339 p && p.field_2100 == field_2100 && p.field_2101 == field_2101 && p.field_2102 == field_2102;
	}

	public int hashCode() { return field_2100 * 8976890 + field_2101 * 981131 + field_2102; }
}
