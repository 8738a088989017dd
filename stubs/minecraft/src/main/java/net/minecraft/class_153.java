// Stand-in for Minecraft Beta 1.7.3's class_153 (biome): its spawn lists.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_153 {
	// Every biome starts with the game's own spawns: one entry per list stands for them.
	protected List<class_288> field_893 = new ArrayList<>(List.of(new class_288(class_127.class, 10)));
	protected List<class_288> field_894 = new ArrayList<>(List.of(new class_288(class_127.class, 10)));
	protected List<class_288> field_895 = new ArrayList<>(List.of(new class_288(class_127.class, 10)));
}
