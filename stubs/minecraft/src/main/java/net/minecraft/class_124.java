// Stand-in for Minecraft Beta 1.7.3's class_124 (item): only what the mod uses.
package net.minecraft;

public class class_124 {
	public static class_124[] field_468 = new class_124[32000];
	public final int field_461;
	private int texture;

	protected class_124(int id) {
		field_461 = 256 + id;
		field_468[field_461] = this;
	}

	/**
	 * Ignores maxCount here; the game's item keeps it as the stack limit.
	 */
	public class_124 method_460(int maxCount) { return this; }
	public class_124 method_458(int texture) { this.texture = texture; return this; }
	public int method_439(class_31 stack) { return method_441(stack.method_722()); }
	public int method_440(int meta) { return 0xFFFFFF; }
	public int method_441(int damage) { return texture; }
}
