// Stand-in for Minecraft Beta 1.7.3's class_72 (server world event listener).
package net.minecraft;

public class class_72 {
	private class_73 field_268;

	public class_72(class_73 world) { field_268 = world; }

	public void method_1153(String name, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {}
	public void method_1154(String sound, double x, double y, double z, float volume, float pitch) {}
}
