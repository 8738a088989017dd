package com.bralavex.retroapi.mixin.component;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;
import com.bralavex.retroapi.component.ComponentWire;
import com.bralavex.retroapi.component.SpawnComponentCarrier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_142;
import net.minecraft.class_219;
import net.minecraft.class_295;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * The client's handling of an item entity spawn packet: the components the packet carried
 * (read by {@link ItemEntitySpawnComponentMixin}) go onto the spawned entity's stack.
 */
@Mixin(class_219.class)
@Environment(EnvType.CLIENT)
public class ItemEntitySpawnApplyMixin {
    @ModifyExpressionValue(method = "method_1439",
        at = @At(value = "NEW", target = "(Lnet/minecraft/class_18;DDDLnet/minecraft/class_31;)Lnet/minecraft/class_142;"))
    private class_142 retroapi$applySpawnComponents(class_142 entity, @Local(argsOnly = true) class_295 packet) {
        // A packet whose sender had no components carries null, which leaves the stack unchanged.
        ComponentWire.applyBlob(entity.field_564, ((SpawnComponentCarrier) packet).retroapi$spawnComponents());
        return entity;
    }
}
