// Stand-in for Minecraft Beta 1.7.3's class_416 (stairs block).
package net.minecraft;

public class class_416 extends class_17 {
	public class_416(int id, class_17 base) { super(id); }
}
