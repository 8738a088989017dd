// Stand-in for Minecraft Beta 1.7.3's class_488 (server entity tracker).
package net.minecraft;

public class class_488 {
	private class_80 field_2005 = new class_80();

	public void method_1665(class_57 entity) {}

	public void method_1666(class_57 entity, int trackingDistance, int updatePeriod) {
		method_1667(entity, trackingDistance, updatePeriod, false);
	}

	public void method_1667(class_57 entity, int trackingDistance, int updatePeriod, boolean sendVelocity) {
		field_2005.values.put(entity.field_1591, new class_174(entity));
	}

	public void method_1669(class_57 entity) { field_2005.values.remove(entity.field_1591); }
}
