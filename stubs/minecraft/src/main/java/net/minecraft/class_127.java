// Stand-in for Minecraft Beta 1.7.3's class_127 (living entity).
package net.minecraft;

public abstract class class_127 extends class_57 {
	public class_127(class_18 world) { super(world); }

	/** Stand-in only: the health healed so far. */
	public int healed;

	public void method_939(int amount) { healed += amount; }
}
