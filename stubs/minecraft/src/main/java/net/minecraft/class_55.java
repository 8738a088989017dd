// Stand-in for Minecraft Beta 1.7.3's class_55 (block entity): only what the mod uses.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_55 {
	/**
	 * The registry starts empty here, so nothing can be loaded; the game's block entity class
	 * fills it with its own block entities when loaded.
	 */
	private static final Map<String, Class<? extends class_55>> CLASSES = new HashMap<>();
	private static final Map<Class<? extends class_55>, String> IDS = new HashMap<>();
	public class_18 field_1238;
	public int field_1239, field_1240, field_1241;
	private boolean removed;

	private static void method_1067(Class<? extends class_55> type, String id) {
		CLASSES.put(id, type);
		IDS.put(type, id);
	}

	public static class_55 method_1068(class_8 nbt) {
		Class<? extends class_55> type = CLASSES.get(nbt.method_1031("id"));
		if (type == null) return null;
		try {
			class_55 blockEntity = type.getDeclaredConstructor().newInstance();
			blockEntity.method_1077(nbt);
			return blockEntity;
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	public void method_1077(class_8 nbt) {
		field_1239 = nbt.method_1027("x");
		field_1240 = nbt.method_1027("y");
		field_1241 = nbt.method_1027("z");
	}

	public void method_1078(class_8 nbt) {
		nbt.method_1019("id", IDS.getOrDefault(getClass(), ""));
		nbt.method_1015("x", field_1239);
		nbt.method_1015("y", field_1240);
		nbt.method_1015("z", field_1241);
	}

	public void method_1076() {}
	public void method_947() {}
	public boolean method_1071() { return removed; }
	public void method_1073() { removed = false; }
}
