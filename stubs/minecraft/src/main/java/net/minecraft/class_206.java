// Stand-in for Minecraft Beta 1.7.3's class_206 (entity registry): the id <-> class maps.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_206 {
	private static Map<String, Class<? extends class_57>> field_757 = new HashMap<>();
	private static Map<Class<? extends class_57>, String> field_758 = new HashMap<>();
}
