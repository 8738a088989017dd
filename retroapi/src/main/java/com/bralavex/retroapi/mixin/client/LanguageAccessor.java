/*
 * Mixin accessor returning the Properties table class_300 holds in field_1174, via
 * retroapi$getTranslations.
 */
package com.bralavex.retroapi.mixin.client;

import java.util.Properties;

import net.minecraft.class_300;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_300.class)
public interface LanguageAccessor {
	@Accessor(value = "field_1174")
	Properties retroapi$getTranslations();
}
