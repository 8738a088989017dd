/*
 * Common entrypoint that only provides the shared RetroAPI logger; onInitialize does nothing.
 */
package com.bralavex.retroapi;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main entrypoint.
 */
public class RetroAPI implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("RetroAPI");

    @Override
    public void onInitialize() {
    }
}
