// Stands in for StationAPI's mixin that lets the carver class_105 hold its world.
package net.modificationstation.stationapi.mixin;

import net.minecraft.class_105;
import net.minecraft.class_18;
import net.modificationstation.stationapi.impl.world.CaveGenBaseImpl;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_105.class)
public class CaveGenBaseMixin implements CaveGenBaseImpl {
    @Unique
    private class_18 stationapi_world;

    @Override
    public void stationapi_setWorld(class_18 world) {
        stationapi_world = world;
    }
}
