// Stand-in for Minecraft Beta 1.7.3's class_174 (tracked entity).
package net.minecraft;

public class class_174 {
	public class_57 field_597;

	/** Stand-in only names: the tracking distance, update period and velocity choice it was made with. */
	public final int distance, period;
	public final boolean velocity;

	public class_174(class_57 entity, int distance, int period, boolean velocity) {
		field_597 = entity;
		this.distance = distance;
		this.period = period;
		this.velocity = velocity;
	}

	public void method_601(class_69 player) { player.field_255.method_835(method_600()); }

	private class_169 method_600() {
		return field_597 instanceof class_142 item ? new class_295(item) : null;
	}
}
