// Stand-in for Minecraft Beta 1.7.3's class_294 (region world storage).
package net.minecraft;

import java.io.File;

public class class_294 extends class_81 {
	public class_294(File dir) { super(dir); }

	public class_243 method_1734(class_50 dimension) {
		File dir = dimension != null && dimension.field_2179 == -1 ? new File(field_279, "DIM-1") : field_279;
		dir.mkdirs();
		return new class_251(dir);
	}
}
