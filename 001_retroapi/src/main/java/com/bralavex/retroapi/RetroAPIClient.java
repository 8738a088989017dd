package com.bralavex.retroapi;

import net.fabricmc.api.ClientModInitializer;

/**
 * Client entrypoint: the client listeners of the mod's channels and the client side's openers.
 */
public class RetroAPIClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
