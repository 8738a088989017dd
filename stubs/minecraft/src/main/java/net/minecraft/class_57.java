// Stand-in for Minecraft Beta 1.7.3's class_57 (entity): position, world, NBT read.
package net.minecraft;

public abstract class class_57 {
	public class_18 field_1596;
	public int field_1591;
	public double field_1600, field_1601, field_1602;
	public double field_1603, field_1604, field_1605;
	public int field_1650, field_1651, field_1652;
	public float field_1606, field_1607;
	public class_25 field_1610 = class_25.method_87(0, 0, 0, 0, 0, 0);
	public boolean field_1630;

	public class_57(class_18 world) { field_1596 = world; }

	public void method_1341(double x, double y, double z, float yaw, float pitch) {
		field_1600 = x;
		field_1601 = y;
		field_1602 = z;
		field_1606 = yaw;
		field_1607 = pitch;
	}

	public boolean method_1318() { return !field_1630; }
	public void method_1375(class_18 world) { field_1596 = world; }

	/**
	 * Reads only Pos and Rotation, unlike the game's entity, which also reads Motion,
	 * FallDistance, Fire, Air and OnGround.
	 */
	public void method_1348(class_8 nbt) {
		class_202 pos = nbt.method_1034("Pos");
		if (pos.method_1398() >= 3) {
			field_1600 = ((class_419) pos.method_1396(0)).field_1680;
			field_1601 = ((class_419) pos.method_1396(1)).field_1680;
			field_1602 = ((class_419) pos.method_1396(2)).field_1680;
		}
		class_202 rotation = nbt.method_1034("Rotation");
		if (rotation.method_1398() >= 2) {
			field_1606 = ((class_358) rotation.method_1396(0)).field_1336;
			field_1607 = ((class_358) rotation.method_1396(1)).field_1336;
		}
	}

	public void method_1368(class_8 nbt) {}
}
