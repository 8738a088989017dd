// Stand-in for Minecraft Beta 1.7.3's class_71 (screen handler).
package net.minecraft;

public class class_71 {
	public int field_2735;

	public void method_2076(class_69 listener) {}
}
