/*
 * Mixin accessor that returns class_153's three class_288 lists, stored in field_893, field_894
 * and field_895, to code outside the class.
 */
package com.bralavex.retroapi.mixin.biome;

import java.util.List;

import net.minecraft.class_153;
import net.minecraft.class_288;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_153.class)
public interface BiomeSpawnAccessor {
	@Accessor(value = "field_893")
	List<class_288> retroapi$getMonsters();

	@Accessor(value = "field_894")
	List<class_288> retroapi$getPassive();

	@Accessor(value = "field_895")
	List<class_288> retroapi$getWaterCreatures();
}
