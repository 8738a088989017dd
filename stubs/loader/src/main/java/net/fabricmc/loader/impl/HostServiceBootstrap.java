// Stands in for Fabric Loader's Mixin service bootstrap.
package net.fabricmc.loader.impl;

import org.spongepowered.asm.service.IMixinServiceBootstrap;

public class HostServiceBootstrap implements IMixinServiceBootstrap {
    @Override
    public String getName() {
        return "Host";
    }

    @Override
    public String getServiceClassName() {
        return HostMixinService.class.getName();
    }

    @Override
    public void bootstrap() {
    }
}
