package com.bralavex.retroapi.mixin.client.render;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.bralavex.retroapi.register.block.RetroDisguises;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_17;
import net.minecraft.class_18;
import net.minecraft.class_563;
import net.minecraft.class_75;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * While a disguise is alive the world holds the disguise host, so block particles
 * would show the host. Rebuild both particle spawners' block argument from the
 * disguise point's live worn block (or, for the break spray, the block remembered
 * for a point whose host was just removed); otherwise the queried block passes
 * through untouched.
 */
@Mixin(class_75.class)
@Environment(EnvType.CLIENT)
public class DisguisedParticleMixin {
    /**
     * The trailing ints of method_321 are the hit block's position and side. Only a live disguise
     * at that position swaps the particle block.
     */
    @WrapOperation(method = "method_321",
        require = 1,
        at = @At(value = "NEW",
            target = "(Lnet/minecraft/class_18;DDDDDDLnet/minecraft/class_17;II)Lnet/minecraft/class_563;"))
    private class_563 retroapi$disguiseBreakingParticle(class_18 world, double x, double y, double z,
                                                        double motionX, double motionY, double motionZ,
                                                        class_17 block, int side, int meta,
                                                        Operation<class_563> original,
                                                        int breakX, int breakY, int breakZ, int breakSide) {
        // Unlike the break spray, this has no remembered fallback. Once the disguise is gone, hit
        // particles show the queried block.
        class_17 worn = RetroDisguises.at(world, breakX, breakY, breakZ);
        if (worn != null) {
            // The meta also comes from the disguise point, so the particle texture matches the
            // worn block's variant rather than the host's.
            return original.call(world, x, y, z, motionX, motionY, motionZ, worn, side,
                RetroDisguises.metaAt(world, breakX, breakY, breakZ));
        }
        return original.call(world, x, y, z, motionX, motionY, motionZ, block, side, meta);
    }

    @WrapOperation(method = "method_322",
        require = 1,
        at = @At(value = "NEW",
            target = "(Lnet/minecraft/class_18;DDDDDDLnet/minecraft/class_17;II)Lnet/minecraft/class_563;"))
    private class_563 retroapi$disguiseBreakParticle(class_18 world, double x, double y, double z,
                                                     double motionX, double motionY, double motionZ,
                                                     class_17 block, int side, int meta,
                                                     Operation<class_563> original,
                                                     int breakX, int breakY, int breakZ, int blockId,
                                                     int blockMeta) {
        // liveOrRemembered also covers a point whose host was just removed, so the break spray
        // still shows the worn block.
        class_17 worn = RetroDisguises.liveOrRemembered(world, breakX, breakY, breakZ);
        if (worn != null) {
            // The meta follows the source of worn. The live meta is used while the disguise
            // exists, and the remembered meta after it has retired.
            return original.call(world, x, y, z, motionX, motionY, motionZ, worn, side,
                RetroDisguises.at(world, breakX, breakY, breakZ) != null
                    ? RetroDisguises.metaAt(world, breakX, breakY, breakZ)
                    // disguise retired this tick: use the meta remembered for this point
                    : RetroDisguises.rememberedMeta(breakX, breakY, breakZ));
        }
        return original.call(world, x, y, z, motionX, motionY, motionZ, block, side, meta);
    }
}
