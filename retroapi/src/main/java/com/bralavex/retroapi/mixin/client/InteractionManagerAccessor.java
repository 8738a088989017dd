/*
 * Client-only mixin accessor exposing the Minecraft instance that class_504 keeps in field_2104,
 * through retroapi$minecraft.
 */
package com.bralavex.retroapi.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_504;
import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_504.class)
public interface InteractionManagerAccessor {
	@Accessor("field_2104")
	Minecraft retroapi$minecraft();
}
