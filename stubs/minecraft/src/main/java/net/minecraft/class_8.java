// Stand-in for Minecraft Beta 1.7.3's class_8 (NBT compound tag): a map with typed get/put.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_8 {
	final Map<String, Object> values = new LinkedHashMap<>();

	public void method_1015(String key, int value) { values.put(key, value); }
	public void method_1014(String key, float value) { values.put(key, value); }
	public void method_1021(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }
	public void method_1019(String key, String value) { values.put(key, value); }
	public void method_1016(String key, long value) { values.put(key, value); }
	public void method_1013(String key, double value) { values.put(key, value); }
	public void method_1018(String key, class_8 value) { values.put(key, value); }
	public void method_1017(String key, Object tag) { values.put(key, tag); }
	public void method_1022(String key, byte[] value) { values.put(key, value); }

	public boolean method_1023(String key) { return values.containsKey(key); }
	public int method_1027(String key) { return number(key).intValue(); }
	public float method_1029(String key) { return number(key).floatValue(); }
	public boolean method_1035(String key) { return number(key).intValue() != 0; }
	public long method_1028(String key) { return number(key).longValue(); }
	public double method_1030(String key) { return number(key).doubleValue(); }
	public String method_1031(String key) { return values.get(key) instanceof String s ? s : ""; }
	public class_8 method_1033(String key) { return values.get(key) instanceof class_8 c ? c : new class_8(); }
	public class_202 method_1034(String key) { return values.get(key) instanceof class_202 l ? l : new class_202(); }
	public byte[] method_1032(String key) { return values.get(key) instanceof byte[] b ? b : new byte[0]; }

	/**
	 * Converts any stored number, where the game's compound casts to the exact tag type and throws
	 * on a mismatch.
	 */
	private Number number(String key) {
		Object value = values.get(key);
		if (value instanceof class_419 d) return d.field_1680;
		if (value instanceof class_358 f) return f.field_1336;
		return value instanceof Number n ? n : 0;
	}
}
