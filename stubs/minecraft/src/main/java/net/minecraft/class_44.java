// Stand-in for Minecraft Beta 1.7.3's class_44 (smelting recipes).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_44 {
	private static final class_44 INSTANCE = new class_44();
	private Map<Integer, class_31> field_171 = new HashMap<>();

	public static class_44 method_122() { return INSTANCE; }

	public class_31 method_123(int inputId) { return field_171.get(inputId); }
}
