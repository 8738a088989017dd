// Stand-in for Minecraft Beta 1.7.3's class_139 (statistic).
package net.minecraft;

public class class_139 {
}
