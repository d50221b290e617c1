/*
 * Runs at the end of every ServerLevel tick. Once every 20 server ticks, on the overworld only, it
 * reads the weather timers and sends them to every connected player. The weather-data object and
 * its three timer fields are found by reflection and cached in static fields. The cache is cleared
 * and rebuilt whenever the server instance changes. If no weather-data object is found, the search
 * is repeated on the next qualifying tick.
 */
package com.jallelin.thundercountdown.mixin;

import com.jallelin.thundercountdown.WeatherDataPayload;

import java.lang.reflect.Field;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerLevel.class)
public abstract class ServerTickMixin {

    /**
     * The cache is static and shared by every level instance; comparing against this server
     * discards cached reflective handles when a different server instance starts ticking.
     */
    private static MinecraftServer lastServer = null;

    private static Field fClearWeatherTime = null;
    private static Field fRainTime = null;
    private static Field fThunderTime = null;
    private static Object weatherData = null;

    @Inject(method = "tick", at = @At("TAIL"))
    private void thunderCountdown$onTick(CallbackInfo ci) {
        ServerLevel level = (ServerLevel)(Object) this;
        MinecraftServer server = level.getServer();
        if (server == null) return;
        if (!level.equals(server.overworld())) return;
        // Sends once per second at 20 ticks per second. Ticks 0, 20, 40 and so on send; the other
        // 19 ticks in each 20 return here.
        if (server.getTickCount() % 20 != 0) return;

        if (server != lastServer) {
            lastServer = server;
            weatherData = null;
            fClearWeatherTime = null;
            fRainTime = null;
            fThunderTime = null;
        }

        if (weatherData == null) {
            try {
                // Locate the server's weather data and its timer fields by reflection
                // Walks up from the runtime class because the field may be declared on a
                // superclass. The first match wins.
                Class<?> c = server.getClass();
                // The label lets a match in the inner loop leave both loops at once.
                outer:
                while (c != null && c != Object.class) {
                    for (Field f : c.getDeclaredFields()) {
                        if (f.getName().equals("weatherData")) {
                            f.setAccessible(true);
                            weatherData = f.get(server);
                            break outer;
                        }
                    }
                    c = c.getSuperclass();
                }
                if (weatherData == null) return;

                Class<?> wdc = weatherData.getClass();
                // This scan does not stop early. It covers every class up to Object, and a
                // same-named field in a superclass replaces a match from a subclass.
                while (wdc != null && wdc != Object.class) {
                    for (Field f : wdc.getDeclaredFields()) {
                        f.setAccessible(true);
                        switch (f.getName()) {
                            case "clearWeatherTime" -> fClearWeatherTime = f;
                            case "rainTime"         -> fRainTime = f;
                            case "thunderTime"      -> fThunderTime = f;
                        }
                    }
                    wdc = wdc.getSuperclass();
                }
            } catch (Exception e) {
                System.err.println("[ThunderCountdown] Init error: " + e);
                return;
            }
        }

        // If any timer field is missing, nothing is sent. Because weatherData is already set, the
        // field search is not repeated until the server changes.
        if (fClearWeatherTime == null || fRainTime == null || fThunderTime == null) return;

        try {
            int clearWeatherTime = fClearWeatherTime.getInt(weatherData);
            int rainTime         = fRainTime.getInt(weatherData);
            int thunderTime      = fThunderTime.getInt(weatherData);

            boolean isRaining    = level.isRaining();
            boolean isThundering = level.isThundering();


            // While raining, rainTime counts down to the end of the rain. While clear, a positive
            // clearWeatherTime takes precedence as the time until rain. Example: not raining,
            // clearWeatherTime 6000 and rainTime 12000 sends 6000, which the HUD shows as "5m 0s".
            int displayRainTime = isRaining || clearWeatherTime <= 0 ? rainTime : clearWeatherTime;

            // -1 while raining without thunder makes the client show the unknown-thunder text. In
            // clear weather the clear-weather timer is sent, but the client draws no thunder line
            // in that case.
            int displayThunderTime = isThundering ? thunderTime : (isRaining ? -1 : clearWeatherTime);

            WeatherDataPayload payload = new WeatherDataPayload(displayRainTime, displayThunderTime, isRaining, isThundering);
            // One payload instance is built per send cycle and passed to each player in turn.
            server.getPlayerList().getPlayers().forEach(p ->
                    ServerPlayNetworking.send(p, payload));
        } catch (Exception e) {
            // A read failure only logs and skips this second's update; the next qualifying tick
            // tries again with the cached fields.
            System.err.println("[ThunderCountdown] Read error: " + e);
        }
    }
}
