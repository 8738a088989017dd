// Stand-in for Minecraft Beta 1.7.3's class_219 (client play network handler): applies packets to the client world.
package net.minecraft;

import net.minecraft.client.Minecraft;

public class class_219 {
	private final Minecraft minecraft;
	private class_18 field_1173;

	public class_219(Minecraft minecraft, class_18 world) {
		this.minecraft = minecraft;
		this.field_1173 = world;
	}

	private class_57 method_1645(int id) {
		if (minecraft != null && minecraft.field_2806 != null && minecraft.field_2806.field_1591 == id) return minecraft.field_2806;
		return field_1173 instanceof class_454 world ? world.byId.get(id) : null;
	}

	public void method_1439(class_295 packet) {
		class_142 entity = new class_142(field_1173, packet.field_1185 / 32.0, packet.field_1186 / 32.0, packet.field_1187 / 32.0,
			new class_31(packet.field_1188, packet.field_1189, packet.field_1190));
		if (field_1173 instanceof class_454 world) world.method_1495(packet.field_1184, entity);
	}

	public void method_1490(class_6 packet) {}

	public void method_1491(class_441 packet) {
		class_43 chunk = field_1173.method_214(packet.field_2153, packet.field_2154);
		for (int i = 0; i < packet.field_2158; i++) {
			int x = packet.field_2155[i] >> 12 & 15, z = packet.field_2155[i] >> 8 & 15, y = packet.field_2155[i] & 255;
			chunk.method_861(x, y, z, packet.field_2156[i] & 255, packet.field_2157[i]);
			field_1173.method_246(packet.field_2153 * 16 + x, y, packet.field_2154 * 16 + z);
		}
	}
}
