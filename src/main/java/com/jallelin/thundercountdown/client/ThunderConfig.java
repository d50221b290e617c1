/*
 * Holds the client HUD options, which AutoConfig saves as JSON through Gson under the mod id.
 * register() must run before get(), because get() reads the holder that registration creates;
 * ThunderCountdownClient calls register() at client start.
 */
package com.jallelin.thundercountdown.client;

import com.jallelin.thundercountdown.ThunderCountdown;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

@Config(name = ThunderCountdown.MOD_ID)
public class ThunderConfig implements ConfigData {

    @ConfigEntry.Gui.Tooltip
    public boolean showRain = true;

    @ConfigEntry.Gui.Tooltip
    public boolean showThunder = true;

    /**
     * Colors are 0xRRGGBB. The renderer masks off any higher bits and forces full alpha, so only
     * the low 24 bits take effect.
     */
    @ConfigEntry.ColorPicker
    public int rainClearColor = 0x88CCFF;
    @ConfigEntry.ColorPicker
    public int rainActiveColor = 0xAAAAFF;
    @ConfigEntry.ColorPicker
    public int thunderClearColor = 0xFFEE99;

    @ConfigEntry.ColorPicker
    public int thunderActiveColor = 0xFFDD55;

    public static ThunderConfig get() {
        return AutoConfig.getConfigHolder(ThunderConfig.class).getConfig();
    }

    public static void register() {
        AutoConfig.register(ThunderConfig.class, GsonConfigSerializer::new);
    }
}
