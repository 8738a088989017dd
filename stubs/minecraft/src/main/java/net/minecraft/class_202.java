// Stand-in for Minecraft Beta 1.7.3's class_202 (NBT list tag): only what the mod uses.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_202 {
	final List<Object> items = new ArrayList<>();

	public void method_1397(Object tag) { items.add(tag); }
	public Object method_1396(int index) { return items.get(index); }
	public int method_1398() { return items.size(); }
}
