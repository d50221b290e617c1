// Stand-in for the Minecraft client, played on the console.
package net.minecraft.client;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.*;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.Main;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Object level;
    public Screen screen;
    public final Font font = new Font();
    private final DebugOverlay debugOverlay = new DebugOverlay();
    private MinecraftServer server;

    public static Minecraft getInstance() { return INSTANCE; }
    public DebugOverlay getDebugOverlay() { return debugOverlay; }
    public void setScreen(Screen screen) { this.screen = screen; }

    public void run() throws Exception {
        join();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] a = line.trim().split(" +");
            try {
                switch (a.length == 3 ? a[0] + " " + a[1] : a[0]) {
                    case "weather clear" -> server.overworld().setWeatherParameters(Integer.parseInt(a[2]), 0, false, false);
                    case "weather rain" -> server.overworld().setWeatherParameters(0, Integer.parseInt(a[2]), true, false);
                    case "weather thunder" -> server.overworld().setWeatherParameters(0, Integer.parseInt(a[2]), true, true);
                    case "tick" -> {
                        // All the ticks run before a single HUD frame is drawn, so only the state
                        // after the last tick prints, where the game draws frames between ticks;
                        // after leave no ticks run, but the HUD still draws once.
                        for (int i = Integer.parseInt(a[1]); i > 0 && server != null; i--) server.tickServer();
                        HudElementRegistry.render(new GuiGraphicsExtractor(), new DeltaTracker());
                    }
                    case "f3" -> debugOverlay.show = !debugOverlay.show;
                    case "menu" -> {
                        // Mod Menu's part: the mod's config screen over Mod Menu's own.
                        Screen modMenu = new Screen(Component.translatable("modmenu.title"));
                        setScreen(((ModMenuApi) Main.entrypoint("modmenu")).getModConfigScreenFactory().create(modMenu));
                        System.out.println(screen);
                    }
                    case "close" -> { if (screen != null) screen.onClose(); }
                    case "leave" -> {
                        // Listeners get a null handler here; Fabric API passes the client's packet
                        // listener.
                        ClientPlayConnectionEvents.DISCONNECT.forEach(l -> l.accept(null, this));
                        server = null;
                        level = null;
                    }
                    case "join" -> join();
                    default -> System.out.println("Unknown command: " + line);
                }
            } catch (RuntimeException e) { System.out.println("Command failed: " + e); }
        }
    }

    private void join() {
        server = new MinecraftServer();
        // The level is a bare object, so only whether it is null matters here; Minecraft sets a
        // client level.
        level = new Object();
    }

    public static class Font {}

    public static class DebugOverlay {
        boolean show;

        public boolean showDebugScreen() { return show; }
    }
}
