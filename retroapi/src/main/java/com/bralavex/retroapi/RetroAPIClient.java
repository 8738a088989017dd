/*
 * On client start, hooks each of the mod's six play channels to its client handler. It then
 * installs the client GUI opener and teleporter, so shared RetroGuis and DimensionHelper calls
 * reach client code.
 */
package com.bralavex.retroapi;

import com.bralavex.retroapi.biome.cubic.CubicBiomeSyncClient;
import com.bralavex.retroapi.dimension.DimensionHelper;
import com.bralavex.retroapi.dimension.client.ClientTeleporter;
import com.bralavex.retroapi.entity.EntitySpawnCodec;
import com.bralavex.retroapi.gui.RetroGuis;
import com.bralavex.retroapi.gui.client.ClientGuiOpener;
import com.bralavex.retroapi.network.RetroAPINetworking;
import com.bralavex.retroapi.network.client.WorldEffectsClient;
import com.bralavex.retroapi.register.blockentity.BlockEntitySyncClient;

import net.fabricmc.api.ClientModInitializer;
import net.ornithemc.osl.networking.api.client.ClientPlayNetworking;

/**
 * Client entrypoint: the client listeners of the mod's channels and the client side's openers.
 */
public class RetroAPIClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Sound and particle packets from the server are replayed by WorldEffectsClient.
        ClientPlayNetworking.registerListener(RetroAPINetworking.PLAY_SOUND_CHANNEL, WorldEffectsClient::playSound);
        ClientPlayNetworking.registerListener(RetroAPINetworking.PARTICLE_CHANNEL, WorldEffectsClient::addParticle);
        // Cubic biome cells sent by the server are stored in the client chunk.
        ClientPlayNetworking.registerListener(RetroAPINetworking.CUBIC_BIOME_CHANNEL, CubicBiomeSyncClient::receive);
        ClientPlayNetworking.registerListener(RetroAPINetworking.BLOCK_ENTITY_SYNC_CHANNEL, BlockEntitySyncClient::receive);
        ClientPlayNetworking.registerListener(RetroAPINetworking.OPEN_GUI_CHANNEL, ClientGuiOpener::receive);
        ClientPlayNetworking.registerListener(RetroAPINetworking.ENTITY_SPAWN_CHANNEL, EntitySpawnCodec::receive);
        // This instance serves RetroGuis; the open-GUI listener above goes through a static
        // receive method instead.
        RetroGuis.setClientOpener(new ClientGuiOpener());
        // DimensionHelper.switchDimension picks this teleporter for any player that is not a
        // server player, so it must be set before such a call.
        DimensionHelper.setClientTeleporter(new ClientTeleporter());
    }
}
