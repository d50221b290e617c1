// Stand-in for Minecraft's server level.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;

public class ServerLevel {
    private final MinecraftServer server;
    private final MinecraftServer.WeatherData weather;

    public ServerLevel(MinecraftServer server, MinecraftServer.WeatherData weather) {
        this.server = server;
        this.weather = weather;
    }

    public MinecraftServer getServer() { return server; }
    public boolean isRaining() { return weather.raining; }
    public boolean isThundering() { return weather.thundering; }

    public void setWeatherParameters(int clearTime, int weatherTime, boolean raining, boolean thundering) {
        weather.clearWeatherTime = clearTime;
        weather.rainTime = weather.thunderTime = weatherTime;
        weather.raining = raining;
        weather.thundering = thundering;
    }

    /**
     * Timers stop at zero here and the flags never change; the game then toggles rain or thunder
     * and draws new times.
     */
    public void tick() {
        if (weather.clearWeatherTime > 0) weather.clearWeatherTime--;
        if (weather.rainTime > 0) weather.rainTime--;
        if (weather.thunderTime > 0) weather.thunderTime--;
    }
}
