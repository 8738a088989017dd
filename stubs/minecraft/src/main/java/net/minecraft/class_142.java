// Stand-in for Minecraft Beta 1.7.3's class_142 (item entity).
package net.minecraft;

public class class_142 extends class_57 {
	public class_31 field_564;

	public class_142(class_18 world, double x, double y, double z, class_31 stack) {
		super(world);
		method_1341(x, y, z, 0.0F, 0.0F);
		field_564 = stack;
	}
}
