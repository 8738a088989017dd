/*
 * Makes block-breaking hardness on the server come from a disguise block when RetroDisguises
 * reports one at the position being mined. Three redirects replace the method_1582 call in
 * method_1830, method_1829 and method_1828. All three route through retroapi$hardness, which falls
 * back to the real block otherwise.
 */
package com.bralavex.retroapi.mixin.network;

import com.bralavex.retroapi.register.block.RetroDisguises;

import net.minecraft.class_17;
import net.minecraft.class_54;
import net.minecraft.class_70;
import net.minecraft.class_73;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_70.class)
public class DisguisedHardnessServerMixin {
    @Shadow private class_73 field_2310;
    @Shadow private int field_2318;
    @Shadow private int field_2319;
    @Shadow private int field_2320;

    @Redirect(method = "method_1830", at = @At(value = "INVOKE",
        target = "Lnet/minecraft/class_17;method_1582(Lnet/minecraft/class_54;)F"))
    private float retroapi$startHardness(class_17 block, class_54 player, int x, int y, int z, int side) {
        return retroapi$hardness(block, player, x, y, z);
    }

    @Redirect(method = "method_1829", at = @At(value = "INVOKE",
        target = "Lnet/minecraft/class_17;method_1582(Lnet/minecraft/class_54;)F"))
    private float retroapi$continueHardness(class_17 block, class_54 player, int x, int y, int z) {
        return retroapi$hardness(block, player, x, y, z);
    }

    @Redirect(method = "method_1828", at = @At(value = "INVOKE",
        target = "Lnet/minecraft/class_17;method_1582(Lnet/minecraft/class_54;)F"))
    private float retroapi$updateHardness(class_17 block, class_54 player) {
        // method_1828 has no coordinate parameters, so the position stored in the three shadowed
        // fields is used instead.
        return retroapi$hardness(block, player, this.field_2318, this.field_2319, this.field_2320);
    }

    // Uses the hardness of the disguise block at the position, if there is one.
    @Unique
    private float retroapi$hardness(class_17 block, class_54 player, int x, int y, int z) {
        // With field_2310 null, no disguise lookup is done and the real block's hardness is used.
        class_17 disguise = this.field_2310 == null ? null : RetroDisguises.at(this.field_2310, x, y, z);
        return disguise == null ? block.method_1582(player) : disguise.method_1582(player);
    }
}
