/*
 * On a dedicated server, installs the server GUI opener and teleporter behind RetroGuis and
 * DimensionHelper.
 */
package com.bralavex.retroapi;

import com.bralavex.retroapi.dimension.DimensionHelper;
import com.bralavex.retroapi.dimension.server.ServerTeleporter;
import com.bralavex.retroapi.gui.RetroGuis;
import com.bralavex.retroapi.gui.server.ServerGuiOpener;

import net.fabricmc.api.DedicatedServerModInitializer;

/**
 * Server entrypoint: the server side's openers.
 */
public class RetroAPIServer implements DedicatedServerModInitializer {
    @Override
    public void onInitializeServer() {
        RetroGuis.setServerOpener(new ServerGuiOpener());
        // DimensionHelper uses this one for server players.
        DimensionHelper.setServerTeleporter(new ServerTeleporter());
    }
}
