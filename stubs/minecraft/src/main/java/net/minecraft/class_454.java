// Stand-in for Minecraft Beta 1.7.3's class_454 (client world): entities by network id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_454 extends class_18 {
	final Map<Integer, class_57> byId = new HashMap<>();

	public class_454(class_52 storage, class_50 dimension) {
		super(storage, dimension);
		field_180 = true;
	}

	public void method_1495(int id, class_57 entity) {
		class_57 old = byId.remove(id);
		if (old != null) method_236(old);
		entity.field_1591 = id;
		method_210(entity);
		byId.put(id, entity);
	}
}
