package com.bralavex.retroapi;

import net.fabricmc.api.DedicatedServerModInitializer;

/**
 * Server entrypoint: the server side's openers.
 */
public class RetroAPIServer implements DedicatedServerModInitializer {
    @Override
    public void onInitializeServer() {
        com.bralavex.retroapi.gui.RetroGuis.setServerOpener(new com.bralavex.retroapi.gui.server.ServerGuiOpener());
        com.bralavex.retroapi.dimension.DimensionHelper.setServerTeleporter(new com.bralavex.retroapi.dimension.server.ServerTeleporter());
    }
}
