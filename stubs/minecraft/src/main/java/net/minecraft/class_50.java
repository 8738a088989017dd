// Stand-in for Minecraft Beta 1.7.3's class_50 (dimension).
package net.minecraft;

public class class_50 {
	public int field_2179;
	public boolean field_2177;

	public static class_50 method_1767(int id) {
		if (id != 0 && id != -1) return null;
		class_50 dimension = new class_50();
		dimension.field_2179 = id;
		dimension.field_2177 = id == -1;
		return dimension;
	}
}
