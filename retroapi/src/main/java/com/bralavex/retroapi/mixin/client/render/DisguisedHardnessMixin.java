package com.bralavex.retroapi.mixin.client.render;

import com.bralavex.retroapi.mixin.client.InteractionManagerAccessor;
import com.bralavex.retroapi.register.block.RetroDisguises;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_17;
import net.minecraft.class_520;
import net.minecraft.class_54;
import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Singleplayer half of disguised breaking speed: {@code class_520#method_1721} reads the
 * hardness of the block in the world (the disguise host). Read the WORN block's hardness
 * while the disguise is alive instead; same player-context overload, nothing else in the
 * progress formula changes.
 */
@Mixin(class_520.class)
@Environment(EnvType.CLIENT)
public class DisguisedHardnessMixin {
    @Redirect(
        method = "method_1721",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/class_17;method_1582(Lnet/minecraft/class_54;)F"))
    private float retroapi$disguisedHardness(class_17 block, class_54 player, int x, int y, int z, int side) {
        Minecraft mc = ((InteractionManagerAccessor) this).retroapi$minecraft();
        // With no client, no world or no live disguise at that point, the host block's own
        // hardness is used unchanged.
        class_17 worn = mc != null && mc.field_2804 != null ? RetroDisguises.at(mc.field_2804, x, y, z) : null;
        return worn == null ? block.method_1582(player) : worn.method_1582(player);
    }
}
