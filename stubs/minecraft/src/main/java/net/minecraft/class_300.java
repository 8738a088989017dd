// Stand-in for Minecraft Beta 1.7.3's class_300 (translation storage).
package net.minecraft;

import java.util.Properties;

public class class_300 {
	private Properties field_1174 = new Properties();
}
