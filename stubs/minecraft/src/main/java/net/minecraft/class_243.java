// Stand-in for Minecraft Beta 1.7.3's class_243 (chunk storage).
package net.minecraft;

public interface class_243 {
}
