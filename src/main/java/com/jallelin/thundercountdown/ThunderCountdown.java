/*
 * Registers the weather payload type and codec for server-to-client play traffic when the mod
 * starts, then logs that setup finished. Both sides need this registration before the payload can
 * be sent or received.
 */
package com.jallelin.thundercountdown;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ThunderCountdown implements ModInitializer {
    public static final String MOD_ID = "thunder-countdown";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        PayloadTypeRegistry.clientboundPlay().register(WeatherDataPayload.TYPE, WeatherDataPayload.CODEC);
        LOGGER.info("[ThunderCountdown] Initialized.");
    }
}
