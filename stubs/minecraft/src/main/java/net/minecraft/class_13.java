// Stand-in for Minecraft Beta 1.7.3's class_13 (block renderer): cube faces into the tessellator.
package net.minecraft;

public class class_13 {
	private class_14 field_82;
	private boolean field_92;
	private float field_56, field_57, field_58, field_59, field_60, field_61, field_62, field_63, field_64, field_65, field_66, field_68;
	public boolean field_84, field_85;
	public int field_83 = -1;
	public int field_86, field_87, field_88, field_89, field_90, field_91;

	public class_13() {}

	public class_13(class_14 world) { field_82 = world; }

	public static boolean method_42(int renderType) { return renderType == 0; }

	/**
	 * Draws all six faces whatever the neighbours, with no light or colour; the game's renderer
	 * skips faces hidden by adjacent blocks and shades each face.
	 */
	public boolean method_57(class_17 block, int x, int y, int z) {
		block.method_1616(field_82, x, y, z);
		if (block.method_1621() != 0) return false;
		int meta = field_82.method_1778(x, y, z);
		method_46(block, x, y, z, block.method_1627(0, meta));
		method_55(block, x, y, z, block.method_1627(1, meta));
		method_61(block, x, y, z, block.method_1627(2, meta));
		method_65(block, x, y, z, block.method_1627(3, meta));
		method_67(block, x, y, z, block.method_1627(4, meta));
		method_69(block, x, y, z, block.method_1627(5, meta));
		return true;
	}

	/**
	 * Ignores brightness and draws the cube at the origin in one batch; the game's version shifts
	 * it by half a block and sets a normal for each face.
	 */
	public void method_48(class_17 block, int meta, float brightness) {
		class_67 t = class_67.field_2054;
		t.method_1695();
		method_46(block, 0.0, 0.0, 0.0, block.method_1627(0, meta));
		method_55(block, 0.0, 0.0, 0.0, block.method_1627(1, meta));
		method_61(block, 0.0, 0.0, 0.0, block.method_1627(2, meta));
		method_65(block, 0.0, 0.0, 0.0, block.method_1627(3, meta));
		method_67(block, 0.0, 0.0, 0.0, block.method_1627(4, meta));
		method_69(block, 0.0, 0.0, 0.0, block.method_1627(5, meta));
		t.method_1685();
	}

	private double u(int texture, double at) { return ((texture & 15) * 16 + at * 16.0) / 256.0; }
	private double v(int texture, double at) { return ((texture & 240) + at * 16.0) / 256.0; }
	private int sprite(int texture) { return field_83 >= 0 ? field_83 : texture; }

	public void method_46(class_17 b, double x, double y, double z, int texture) {
		class_67 t = class_67.field_2054;
		int s = sprite(texture);
		double yy = y + b.field_1921;
		t.method_1688(x + b.field_1920, yy, z + b.field_1925, u(s, b.field_1920), v(s, b.field_1925));
		t.method_1688(x + b.field_1920, yy, z + b.field_1922, u(s, b.field_1920), v(s, b.field_1922));
		t.method_1688(x + b.field_1923, yy, z + b.field_1922, u(s, b.field_1923), v(s, b.field_1922));
		t.method_1688(x + b.field_1923, yy, z + b.field_1925, u(s, b.field_1923), v(s, b.field_1925));
	}

	public void method_55(class_17 b, double x, double y, double z, int texture) {
		class_67 t = class_67.field_2054;
		int s = sprite(texture);
		double yy = y + b.field_1924;
		t.method_1688(x + b.field_1923, yy, z + b.field_1925, u(s, b.field_1923), v(s, b.field_1925));
		t.method_1688(x + b.field_1923, yy, z + b.field_1922, u(s, b.field_1923), v(s, b.field_1922));
		t.method_1688(x + b.field_1920, yy, z + b.field_1922, u(s, b.field_1920), v(s, b.field_1922));
		t.method_1688(x + b.field_1920, yy, z + b.field_1925, u(s, b.field_1920), v(s, b.field_1925));
	}

	public void method_61(class_17 b, double x, double y, double z, int texture) {
		class_67 t = class_67.field_2054;
		int s = sprite(texture);
		double zz = z + b.field_1922;
		t.method_1688(x + b.field_1920, y + b.field_1924, zz, u(s, 1.0 - b.field_1920), v(s, 1.0 - b.field_1924));
		t.method_1688(x + b.field_1923, y + b.field_1924, zz, u(s, 1.0 - b.field_1923), v(s, 1.0 - b.field_1924));
		t.method_1688(x + b.field_1923, y + b.field_1921, zz, u(s, 1.0 - b.field_1923), v(s, 1.0 - b.field_1921));
		t.method_1688(x + b.field_1920, y + b.field_1921, zz, u(s, 1.0 - b.field_1920), v(s, 1.0 - b.field_1921));
	}

	public void method_65(class_17 b, double x, double y, double z, int texture) {
		class_67 t = class_67.field_2054;
		int s = sprite(texture);
		double zz = z + b.field_1925;
		t.method_1688(x + b.field_1920, y + b.field_1924, zz, u(s, b.field_1920), v(s, 1.0 - b.field_1924));
		t.method_1688(x + b.field_1920, y + b.field_1921, zz, u(s, b.field_1920), v(s, 1.0 - b.field_1921));
		t.method_1688(x + b.field_1923, y + b.field_1921, zz, u(s, b.field_1923), v(s, 1.0 - b.field_1921));
		t.method_1688(x + b.field_1923, y + b.field_1924, zz, u(s, b.field_1923), v(s, 1.0 - b.field_1924));
	}

	public void method_67(class_17 b, double x, double y, double z, int texture) {
		class_67 t = class_67.field_2054;
		int s = sprite(texture);
		double xx = x + b.field_1920;
		t.method_1688(xx, y + b.field_1924, z + b.field_1925, u(s, b.field_1925), v(s, 1.0 - b.field_1924));
		t.method_1688(xx, y + b.field_1924, z + b.field_1922, u(s, b.field_1922), v(s, 1.0 - b.field_1924));
		t.method_1688(xx, y + b.field_1921, z + b.field_1922, u(s, b.field_1922), v(s, 1.0 - b.field_1921));
		t.method_1688(xx, y + b.field_1921, z + b.field_1925, u(s, b.field_1925), v(s, 1.0 - b.field_1921));
	}

	public void method_69(class_17 b, double x, double y, double z, int texture) {
		class_67 t = class_67.field_2054;
		int s = sprite(texture);
		double xx = x + b.field_1923;
		t.method_1688(xx, y + b.field_1921, z + b.field_1925, u(s, 1.0 - b.field_1925), v(s, 1.0 - b.field_1921));
		t.method_1688(xx, y + b.field_1921, z + b.field_1922, u(s, 1.0 - b.field_1922), v(s, 1.0 - b.field_1921));
		t.method_1688(xx, y + b.field_1924, z + b.field_1922, u(s, 1.0 - b.field_1922), v(s, 1.0 - b.field_1924));
		t.method_1688(xx, y + b.field_1924, z + b.field_1925, u(s, 1.0 - b.field_1925), v(s, 1.0 - b.field_1924));
	}
}
