// Stand-in for Minecraft Beta 1.7.3's class_632 (tool item).
package net.minecraft;

public class class_632 extends class_124 {
	private float field_2713 = 1.0F;
	private class_428 field_2711;

	public class_632(int id, class_428 material) {
		super(id);
		field_2711 = material;
	}
}
