// Stand-in for Minecraft Beta 1.7.3's class_31 (item stack): only what the mod uses.
package net.minecraft;

public class class_31 {
	public int field_751;
	public int field_753;
	private int damage;

	public class_31(int id, int count, int damage) {
		field_753 = id;
		field_751 = count;
		this.damage = damage;
	}

	public class_124 method_694() { return class_124.field_468[field_753]; }
	public int method_722() { return damage; }
	public void method_710(int damage) { this.damage = damage; }
	public class_31 method_724() { return new class_31(field_753, field_751, damage); }
	public boolean method_702(class_31 other) { return other != null && field_753 == other.field_753 && damage == other.damage; }

	public class_31 method_695(int amount) {
		field_751 -= amount;
		return new class_31(field_753, amount, damage);
	}

	public class_8 method_706(class_8 nbt) {
		nbt.method_1015("id", field_753);
		nbt.method_1015("Count", field_751);
		nbt.method_1015("Damage", damage);
		return nbt;
	}

	public void method_713(class_8 nbt) {
		field_753 = nbt.method_1027("id");
		field_751 = nbt.method_1027("Count");
		damage = nbt.method_1027("Damage");
	}
}
