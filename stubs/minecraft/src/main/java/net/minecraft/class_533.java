// Stand-in for Minecraft Beta 1.7.3's class_533 (block item).
package net.minecraft;

public class class_533 extends class_124 {
	private int field_2216;

	public class_533(int id) {
		super(id);
		field_2216 = id + 256;
	}
}
