// Stand-in for Minecraft Beta 1.7.3's class_419 (NBT double tag).
package net.minecraft;

public class class_419 {
	public double field_1680;

	public class_419(double value) { field_1680 = value; }
}
