/*
 * Wires up the client at startup. It registers the config, copies each incoming weather payload
 * into WeatherHudRenderer's stored state, clears that state on disconnect, and attaches the
 * renderer's draw method as a HUD element after the hotbar. The stored static state is the only
 * link between the network receiver and the drawing code.
 */
package com.jallelin.thundercountdown.client;

import com.jallelin.thundercountdown.ThunderCountdown;
import com.jallelin.thundercountdown.WeatherDataPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.resources.Identifier;

@Environment(EnvType.CLIENT)
public class ThunderCountdownClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Runs first because the HUD render path calls ThunderConfig.get(), which needs the
        // registered holder.
        ThunderConfig.register();
        ClientPlayNetworking.registerGlobalReceiver(WeatherDataPayload.TYPE, (payload, context) ->
                WeatherHudRenderer.update(payload.rainTime(), payload.thunderTime(), payload.isRaining(), payload.isThundering()));
        // Clearing on disconnect stops one server's timers from showing on the next connection
        // before its first payload arrives.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> WeatherHudRenderer.reset());
        HudElementRegistry.attachElementAfter(VanillaHudElements.HOTBAR,
                Identifier.fromNamespaceAndPath(ThunderCountdown.MOD_ID, "weather_countdown"),
                WeatherHudRenderer::render);
    }
}
