// Stand-in for Minecraft Beta 1.7.3's class_579 (entity renderer): texture binding and the fire overlay.
package net.minecraft;

public abstract class class_579 {
	protected void method_2026(String texture) {}

	protected void method_2028(class_57 entity, double x, double y, double z, float delta) {
		int sprite = 31;
		float u = ((sprite & 15) << 4) / 256.0F;
		class_67.field_2054.method_1688(x, y, z, u, 0.0);
	}
}
