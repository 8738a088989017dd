// Stand-in for Minecraft Beta 1.7.3's class_515 (chunk position).
package net.minecraft;

public class class_515 {
	public final int field_2378, field_2379;

	public class_515(int x, int z) {
		field_2378 = x;
		field_2379 = z;
	}

	public boolean equals(Object o) { return o instanceof class_515 p && p.field_2378 == field_2378 && p.field_2379 == field_2379; }
	public int hashCode() { return field_2378 * 31 + field_2379; }
}
