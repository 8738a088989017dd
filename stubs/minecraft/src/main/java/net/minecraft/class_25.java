// Stand-in for Minecraft Beta 1.7.3's class_25 (box).
package net.minecraft;

public class class_25 {
	public double field_129, field_130, field_131, field_132, field_133, field_134;

	private class_25(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		field_129 = minX;
		field_130 = minY;
		field_131 = minZ;
		field_132 = maxX;
		field_133 = maxY;
		field_134 = maxZ;
	}

	public static class_25 method_87(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		return new class_25(minX, minY, minZ, maxX, maxY, maxZ);
	}

	public boolean method_90(class_25 o) {
		return o.field_132 > field_129 && o.field_129 < field_132 && o.field_133 > field_130 && o.field_130 < field_133
			&& o.field_134 > field_131 && o.field_131 < field_134;
	}
}
