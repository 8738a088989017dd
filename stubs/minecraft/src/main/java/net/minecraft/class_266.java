// Stand-in for Minecraft Beta 1.7.3's class_266 (sound pool): sounds by id.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class class_266 {
	private final Random random = new Random();
	private Map<String, List<class_267>> field_1087 = new HashMap<>();
	private List<class_267> field_1088 = new ArrayList<>();
	public int field_1089;
	public boolean field_1090 = true;

	public class_267 method_958(String id) {
		List<class_267> variants = field_1087.get(id);
		return variants == null || variants.isEmpty() ? null : variants.get(random.nextInt(variants.size()));
	}
}
