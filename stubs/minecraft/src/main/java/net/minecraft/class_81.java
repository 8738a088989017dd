// Stand-in for Minecraft Beta 1.7.3's class_81 (world storage in a folder).
package net.minecraft;

import java.io.File;

public class class_81 implements class_52 {
	protected final File field_279;

	public class_81(File dir) { field_279 = dir; }

	public class_243 method_1734(class_50 dimension) { return new class_251(field_279); }
}
