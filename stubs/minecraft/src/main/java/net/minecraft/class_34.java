// Stand-in for Minecraft Beta 1.7.3's class_34 (text renderer).
package net.minecraft;

public class class_34 {
	public int method_1901(String text) { return text == null ? 0 : text.length() * 6; }
	public void method_1903(String text, int x, int y, int color) {}
}
