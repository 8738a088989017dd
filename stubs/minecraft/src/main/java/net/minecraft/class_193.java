// Stand-in for Minecraft Beta 1.7.3's class_193 (shaped recipe).
package net.minecraft;

public class class_193 implements class_160 {
	private final int width, height;
	private final class_31[] field_701;
	private final class_31 field_702;
	private int field_698;

	public class_193(int width, int height, class_31[] input, class_31 output) {
		this.width = width;
		this.height = height;
		this.field_701 = input;
		this.field_702 = output;
		this.field_698 = output.field_753;
	}

	public boolean method_2072(class_159 grid) {
		for (int ox = 0; ox <= 3 - width; ox++) {
			for (int oy = 0; oy <= 3 - height; oy++) {
				if (matches(grid, ox, oy, true) || matches(grid, ox, oy, false)) return true;
			}
		}
		return false;
	}

	private boolean matches(class_159 grid, int ox, int oy, boolean mirrored) {
		for (int x = 0; x < 3; x++) {
			for (int y = 0; y < 3; y++) {
				int dx = x - ox, dy = y - oy;
				class_31 want = dx >= 0 && dy >= 0 && dx < width && dy < height
					? field_701[(mirrored ? width - dx - 1 : dx) + dy * width] : null;
				class_31 have = grid.method_974(x, y);
				if (want == null && have == null) continue;
				if (want == null || have == null || want.field_753 != have.field_753) return false;
				if (want.method_722() != -1 && want.method_722() != have.method_722()) return false;
			}
		}
		return true;
	}

	public class_31 method_2074(class_159 grid) { return new class_31(field_698, field_702.field_751, field_702.method_722()); }
	public int method_2071() { return width * height; }
	public class_31 method_2073() { return field_702; }
}
