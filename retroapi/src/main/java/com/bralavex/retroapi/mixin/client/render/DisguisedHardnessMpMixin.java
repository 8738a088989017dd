package com.bralavex.retroapi.mixin.client.render;

import com.bralavex.retroapi.mixin.client.InteractionManagerAccessor;
import com.bralavex.retroapi.register.block.RetroDisguises;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_17;
import net.minecraft.class_54;
import net.minecraft.class_608;
import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Multiplayer counterpart of {@link DisguisedHardnessMixin} — {@code class_608} (the
 * multiplayer interaction controller, with its own Minecraft reference at
 * {@code retroapi$minecraft()}) runs the same progress line against the same world block.
 */
@Mixin(class_608.class)
@Environment(EnvType.CLIENT)
public class DisguisedHardnessMpMixin {
    /**
     * The trailing x, y, z and side come from method_1721's own arguments, so the lookup keys on
     * the position being mined.
     */
    @Redirect(
        method = "method_1721",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/class_17;method_1582(Lnet/minecraft/class_54;)F"))
    private float retroapi$disguisedHardness(class_17 block, class_54 player, int x, int y, int z, int side) {
        Minecraft mc = ((InteractionManagerAccessor) this).retroapi$minecraft();
        // A null client, a null world or no live disguise leaves worn null, and the host block's
        // hardness is used.
        class_17 worn = mc != null && mc.field_2804 != null ? RetroDisguises.at(mc.field_2804, x, y, z) : null;
        return worn == null ? block.method_1582(player) : worn.method_1582(player);
    }
}
