// Stand-in for Minecraft's integrated server.
package net.minecraft.server;

import java.util.List;

import net.minecraft.server.level.ServerLevel;

public class MinecraftServer {
    private final WeatherData weatherData = new WeatherData();
    private final ServerLevel overworld = new ServerLevel(this, weatherData), nether = new ServerLevel(this, new WeatherData());
    /**
     * One player is listed from the start here; Minecraft's list fills as players join.
     */
    private final PlayerList playerList = new PlayerList(List.of(new ServerPlayer()));
    private int tickCount;

    public ServerLevel overworld() { return overworld; }
    public int getTickCount() { return tickCount; }
    public PlayerList getPlayerList() { return playerList; }

    public void tickServer() {
        tickCount++;
        overworld.tick();
        nether.tick();
    }

    public static class WeatherData {
        public int clearWeatherTime, rainTime, thunderTime;
        public boolean raining, thundering;
    }

    public record PlayerList(List<ServerPlayer> getPlayers) {}

    public static class ServerPlayer {}
}
