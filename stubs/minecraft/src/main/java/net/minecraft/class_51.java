// Stand-in for Minecraft Beta 1.7.3's class_51 (chunk source).
package net.minecraft;

public interface class_51 {
}
