// Stand-in for Minecraft Beta 1.7.3's class_488 (server entity tracker).
package net.minecraft;

public class class_488 {
	private class_80 field_2005 = new class_80();

	public void method_1665(class_57 entity) {
		if (entity instanceof class_142) method_1667(entity, 64, 20, true);
	}

	public void method_1666(class_57 entity, int trackingDistance, int updatePeriod) {
		method_1667(entity, trackingDistance, updatePeriod, false);
	}

	public void method_1667(class_57 entity, int trackingDistance, int updatePeriod, boolean sendVelocity) {
		if (field_2005.method_777(entity.field_1591)) throw new IllegalStateException("Entity is already tracked!");
		field_2005.values.put(entity.field_1591, new class_174(entity, trackingDistance, updatePeriod, sendVelocity));
	}

	/** Stand-in only: the entry tracking the entity with this network id, or null. */
	public class_174 entry(int id) { return (class_174) field_2005.values.get(id); }

	public void method_1669(class_57 entity) { field_2005.values.remove(entity.field_1591); }
}
