// Stand-in for Minecraft Beta 1.7.3's class_153 (biome): its spawn lists.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_153 {
	protected List<class_288> field_893 = new ArrayList<>();
	protected List<class_288> field_894 = new ArrayList<>();
	protected List<class_288> field_895 = new ArrayList<>();
}
