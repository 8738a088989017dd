/*
 * Overrides class_533's sprite lookup. Unless RetroTextures gives the item its own sprite, an id
 * in field_2216 from 256 up to the array length uses side 2 of that class_17.field_1937 block.
 * Null entries and all other ids use the inherited lookup.
 */
package com.bralavex.retroapi.mixin.client;

import com.bralavex.retroapi.register.block.RetroTextures;

import net.minecraft.class_124;
import net.minecraft.class_17;
import net.minecraft.class_533;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_533.class)
public abstract class BlockItemTextureMixin extends class_124 {

	@Shadow
	private int field_2216;

	private BlockItemTextureMixin(int id) {
		super(id);
	}

	@Override
	public int method_441(int damage) {
		if (RetroTextures.hasOwnItemSprite(this.field_461)) {
			return super.method_441(damage);
		}
		if (this.field_2216 >= 256 && this.field_2216 < class_17.field_1937.length) {
			class_17 block = class_17.field_1937[this.field_2216];
			if (block != null) {
				return block.method_1627(2, damage);
			}
		}
		return super.method_441(damage);
	}

}
