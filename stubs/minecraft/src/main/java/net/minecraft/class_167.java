// Stand-in for Minecraft Beta 1.7.3's class_167 (player chunk map) and its chunk entry class_514.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_167 {
	public static class class_514 {
		private List<class_69> field_2137 = new ArrayList<>();

		public void method_1756(class_55 blockEntity) {}
	}
}
