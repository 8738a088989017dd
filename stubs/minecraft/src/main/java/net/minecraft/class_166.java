// Stand-in for Minecraft Beta 1.7.3's class_166 (server player manager).
package net.minecraft;

public class class_166 {
	public void method_554(class_69 player) {}
	public void method_556(class_69 player, class_73 world) {}
	public void method_581(class_69 player) {}
}
