// Stand-in for Minecraft Beta 1.7.3's class_617 (sound manager): its three pools.
package net.minecraft;

public class class_617 {
	private class_266 field_2668 = new class_266();
	private class_266 field_2669 = new class_266();
	private class_266 field_2670 = new class_266();
	/** Stand-in only: the arguments of the last method_2015 call. */
	public Object[] lastSound;

	public class_617() { field_2669.field_1090 = false; }

	public void method_2012(class_322 options) {}

	public void method_2015(String sound, float x, float y, float z, float volume, float pitch) {
		lastSound = new Object[] {sound, x, y, z, volume, pitch};
	}
}
