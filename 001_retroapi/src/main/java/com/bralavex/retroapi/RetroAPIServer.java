package com.bralavex.retroapi;

import net.fabricmc.api.DedicatedServerModInitializer;

/**
 * Server entrypoint: the server side's openers.
 */
public class RetroAPIServer implements DedicatedServerModInitializer {
    @Override
    public void onInitializeServer() {
    }
}
