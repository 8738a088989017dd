// Stand-in for Minecraft Beta 1.7.3's class_133 (slot).
package net.minecraft;

public class class_133 {
	public class_31 method_472() { return null; }
	public boolean method_476() { return method_472() != null; }
}
