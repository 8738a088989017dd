// Stand-in for Minecraft Beta 1.7.3's class_33 (button).
package net.minecraft;

public class class_33 {
	public int field_1373;

	public class_33(int id, int x, int y, String text) { field_1373 = id; }
}
