// Stand-in for Minecraft Beta 1.7.3's class_500 (armor item).
package net.minecraft;

public class class_500 extends class_124 {
	public class_500(int id, int material, int texture, int slot) { super(id); }
}
