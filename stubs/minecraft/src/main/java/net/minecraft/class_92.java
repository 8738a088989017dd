// Stand-in for Minecraft Beta 1.7.3's class_92 (item renderer): one sprite quad per draw.
package net.minecraft;

public class class_92 extends class_579 {
	public void method_1484(class_142 entity, double x, double y, double z, float yaw, float delta) {
		quad(entity.field_564, x, y, z);
	}

	public void method_1487(class_34 font, class_76 textures, class_31 stack, int x, int y) {
		quad(stack, x, y, 0.0);
	}

	/**
	 * Draws a flat quad for blocks too, which the game mostly draws in 3D.
	 */
	private void quad(class_31 stack, double x, double y, double z) {
		if (stack == null) return;
		int sprite = stack.method_694().method_439(stack);
		double u = (sprite & 15) / 16.0, v = (sprite >> 4) / 16.0, s = 1.0 / 16.0;
		class_67 t = class_67.field_2054;
		t.method_1688(x, y + 16, z, u, v + s);
		t.method_1688(x + 16, y + 16, z, u + s, v + s);
		t.method_1688(x + 16, y, z, u + s, v);
		t.method_1688(x, y, z, u, v);
	}
}
