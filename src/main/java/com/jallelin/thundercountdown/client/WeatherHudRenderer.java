/*
 * Keeps the latest weather state received from the server and draws up to two lines of countdown
 * text in the top-left corner. update() and reset() write the static fields, and render() reads
 * them every frame. The fields are volatile, so each read sees the latest write from any thread.
 */
package com.jallelin.thundercountdown.client;

import com.jallelin.thundercountdown.ThunderCountdown;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

@Environment(EnvType.CLIENT)
public class WeatherHudRenderer {

    /**
     * -1 marks "no data yet"; with both flags false, render() draws nothing because rainTime <= 1.
     */
    private static volatile int rainTime = -1;

    private static volatile int thunderTime = -1;

    private static volatile boolean isRaining = false;

    private static volatile boolean isThundering = false;

    /**
     * Replaces all four fields with one payload's values; nothing carries over from earlier
     * updates.
     */
    public static void update(int rainTime, int thunderTime, boolean isRaining, boolean isThundering) {
        WeatherHudRenderer.rainTime = rainTime;
        WeatherHudRenderer.thunderTime = thunderTime;
        WeatherHudRenderer.isRaining = isRaining;
        WeatherHudRenderer.isThundering = isThundering;
    }

    public static void reset() {
        rainTime = -1;
        thunderTime = -1;
        isRaining = false;
        isThundering = false;
    }

    public static void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null) return;
        if (mc.screen != null) return;
        if (mc.getDebugOverlay().showDebugScreen()) return;
        // Hides the whole element in clear weather when no rain countdown above 1 tick is known,
        // which includes the reset state.
        if (!isRaining && !isThundering && rainTime <= 1) return;

        ThunderConfig cfg = ThunderConfig.get();
        // Lines are 11 pixels apart starting at (5,5), so rain is drawn at y=5 and thunder at
        // y=16.
        int x = 5, y = 5, lineHeight = 11, line = 0;

        if (cfg.showRain) {
            if (isRaining || isThundering) {
                // OR-ing in 0xFF000000 forces opaque alpha; the default 0xAAAAFF becomes
                // 0xFFAAAAFF.
                int color = 0xFF000000 | (cfg.rainActiveColor & 0xFFFFFF);
                String text = Component.translatable("hud." + ThunderCountdown.MOD_ID + ".rain_ends", fmt(rainTime)).getString();
                graphics.text(mc.font, text, x, y + line * lineHeight, color, true);
            } else if (rainTime > 1) {
                int color = 0xFF000000 | (cfg.rainClearColor & 0xFFFFFF);
                String text = Component.translatable("hud." + ThunderCountdown.MOD_ID + ".rain_in", fmt(rainTime)).getString();
                graphics.text(mc.font, text, x, y + line * lineHeight, color, true);
            }
        }
        // Advanced even when the rain line is hidden, so the thunder line always keeps the second
        // row.
        line++;

        if (cfg.showThunder) {
            if (isThundering) {
                int color = 0xFF000000 | (cfg.thunderActiveColor & 0xFFFFFF);
                String text = Component.translatable("hud." + ThunderCountdown.MOD_ID + ".thunder_ends", fmt(thunderTime)).getString();
                graphics.text(mc.font, text, x, y + line * lineHeight, color, true);
            } else if (isRaining) {
                int color = 0xFF000000 | (cfg.thunderClearColor & 0xFFFFFF);
                String text = Component.translatable("hud." + ThunderCountdown.MOD_ID + ".thunder_unknown").getString();
                graphics.text(mc.font, text, x, y + line * lineHeight, color, true);
            }
        }
    }

    /**
     * Converts ticks to whole seconds at 20 per second and drops the remainder. 75000 ticks is
     * 3750 s, so h=1, m=2, s=30 and it prints "1h 2m 30s". 1250 ticks prints "1m 2s". 1 to 19
     * ticks prints "0s", and 0 or less shows the "now" text.
     */
    private static String fmt(int ticks) {
        if (ticks <= 0) return Component.translatable("hud." + ThunderCountdown.MOD_ID + ".now").getString();
        int s = (ticks / 20) % 60, m = ((ticks / 20) / 60) % 60, h = (ticks / 20) / 3600;
        if (h > 0) return String.format("%dh %dm %ds", h, m, s);
        if (m > 0) return String.format("%dm %ds", m, s);
        return String.format("%ds", s);
    }
}
