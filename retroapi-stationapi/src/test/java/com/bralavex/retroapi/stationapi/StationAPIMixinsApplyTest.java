package com.bralavex.retroapi.stationapi;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.Mixins;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * With StationAPI's stand-in on the class path, the compat part's three mixins apply to their targets.
 */
class StationAPIMixinsApplyTest {
    @Test
    void compatMixinsApplyBesideStationAPI() throws Exception {
        assertTrue(FabricLoader.getInstance().isModLoaded("stationapi"));
        assertApplied("net.modificationstation.stationapi.api.block.AbstractBlockState", "AbstractBlockStateBreakingDeltaMixin");
        assertApplied("net.modificationstation.stationapi.impl.client.arsenic.renderer.render.ArsenicItemRenderer", "ArsenicDroppedItemScaleMixin");
        assertApplied("net.minecraft.class_105", "CarverWorldMixin");
    }

    private static void assertApplied(String target, String mixin) throws Exception {
        Class.forName(target, false, ClassLoader.getSystemClassLoader());
        // Mixin records an applied mixin under the mixin's own name.
        assertFalse(Mixins.getMixinsForClass("com.bralavex.retroapi.stationapi.mixin." + mixin).isEmpty(), mixin + " was not applied");
    }
}
