// Stand-in for Minecraft Beta 1.7.3's class_322 (game options).
package net.minecraft;

public class class_322 {
}
