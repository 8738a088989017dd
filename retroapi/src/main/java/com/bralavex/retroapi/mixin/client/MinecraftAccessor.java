/*
 * Mixin accessor returning the File that Minecraft stores in field_2790, via retroapi$getGameDir.
 */
package com.bralavex.retroapi.mixin.client;

import java.io.File;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Minecraft.class)
public interface MinecraftAccessor {
	@Accessor("field_2790")
	File retroapi$getGameDir();
}
