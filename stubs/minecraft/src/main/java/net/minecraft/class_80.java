// Stand-in for Minecraft Beta 1.7.3's class_80 (int-keyed map).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_80 {
	final Map<Integer, Object> values = new HashMap<>();

	public boolean method_777(int key) { return values.containsKey(key); }
}
