// Stand-in for Minecraft Beta 1.7.3's class_159 (crafting grid inventory).
package net.minecraft;

public class class_159 implements class_134 {
	private final class_31[] stacks;
	private final int width;

	public class_159(int width, int height) {
		this.width = width;
		this.stacks = new class_31[width * height];
	}

	public class_31 method_954(int slot) { return stacks[slot]; }
	/**
	 * Only stores; the game's grid also notifies its handler.
	 */
	public void method_950(int slot, class_31 stack) { stacks[slot] = stack; }

	public class_31 method_974(int x, int y) {
		return x >= 0 && x < width && y >= 0 && x + y * width < stacks.length ? stacks[x + y * width] : null;
	}
}
