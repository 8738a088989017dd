// Stand-in for Minecraft Beta 1.7.3's class_26 (vector).
package net.minecraft;

public class class_26 {
	public double field_1585, field_1586, field_1587;

	public class_26(double x, double y, double z) {
		field_1585 = x;
		field_1586 = y;
		field_1587 = z;
	}

	public class_26 method_1301(double x, double y, double z) { return new class_26(field_1585 + x, field_1586 + y, field_1587 + z); }

	public double method_1294(class_26 o) {
		double dx = o.field_1585 - field_1585, dy = o.field_1586 - field_1586, dz = o.field_1587 - field_1587;
		return dx * dx + dy * dy + dz * dz;
	}

	public class_26 method_1295(class_26 end, double x) { return at(end, end.field_1585 - field_1585, x - field_1585); }
	public class_26 method_1299(class_26 end, double y) { return at(end, end.field_1586 - field_1586, y - field_1586); }
	public class_26 method_1302(class_26 end, double z) { return at(end, end.field_1587 - field_1587, z - field_1587); }

	private class_26 at(class_26 end, double span, double part) {
		if (span * span < 1.0E-7) return null;
		double t = part / span;
		if (t < 0.0 || t > 1.0) return null;
		return new class_26(field_1585 + (end.field_1585 - field_1585) * t, field_1586 + (end.field_1586 - field_1586) * t,
			field_1587 + (end.field_1587 - field_1587) * t);
	}
}
