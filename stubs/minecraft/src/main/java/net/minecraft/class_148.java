// Stand-in for Minecraft Beta 1.7.3's class_148 (crafting manager): the recipe list and its match.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_148 {
	private static final class_148 INSTANCE = new class_148();
	private List<class_160> field_562 = new ArrayList<>();

	public static class_148 method_543() { return INSTANCE; }

	public class_31 method_544(class_159 grid) {
		for (class_160 recipe : field_562) {
			if (recipe.method_2072(grid)) return recipe.method_2074(grid);
		}
		return null;
	}
}
