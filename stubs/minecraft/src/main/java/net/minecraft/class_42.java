// Stand-in for Minecraft Beta 1.7.3's class_42 (world region seen by the chunk renderer).
package net.minecraft;

public class class_42 implements class_14 {
	private class_18 field_169;

	public class_42(class_18 world) { field_169 = world; }

	public int method_1776(int x, int y, int z) { return field_169.method_1776(x, y, z); }
	public int method_1778(int x, int y, int z) { return field_169.method_1778(x, y, z); }
	public class_519 method_1781() { return field_169.method_1781(); }
}
