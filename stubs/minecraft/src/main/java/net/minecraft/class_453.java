// Stand-in for Minecraft Beta 1.7.3's class_453 (shapeless recipe).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_453 implements class_160 {
	private final class_31 field_1719;
	private final List<class_31> field_1720;

	public class_453(class_31 output, List<class_31> input) {
		this.field_1719 = output;
		this.field_1720 = input;
	}

	public boolean method_2072(class_159 grid) {
		List<class_31> left = new ArrayList<>(field_1720);
		for (int y = 0; y < 3; y++) {
			for (int x = 0; x < 3; x++) {
				class_31 have = grid.method_974(x, y);
				if (have == null) continue;
				boolean found = false;
				for (int i = 0; i < left.size() && !found; i++) {
					class_31 want = left.get(i);
					if (want.field_753 == have.field_753 && (want.method_722() == -1 || want.method_722() == have.method_722())) {
						left.remove(i);
						found = true;
					}
				}
				if (!found) return false;
			}
		}
		return left.isEmpty();
	}

	public class_31 method_2074(class_159 grid) { return field_1719.method_724(); }
	public int method_2071() { return field_1720.size(); }
	public class_31 method_2073() { return field_1719; }
}
