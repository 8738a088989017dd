// Stand-in for Minecraft Beta 1.7.3's class_54 (player): only what the mod uses.
package net.minecraft;

public abstract class class_54 extends class_127 {
	public class_136 field_519 = new class_136();
	public String field_528;
	public int field_529;
	public class_71 field_521;

	public class_54(class_18 world) { super(world); }

	public void method_1348(class_8 nbt) {
		super.method_1348(nbt);
		field_529 = nbt.method_1027("Dimension");
	}

	public void method_1368(class_8 nbt) {
		nbt.method_1015("Dimension", field_529);
	}
}
