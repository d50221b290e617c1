// Stand-in for AutoConfig's config screen.
package me.shedaniel.autoconfig;

import com.google.gson.Gson;

import java.util.function.Supplier;

import me.shedaniel.autoconfig.annotation.Config;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class AutoConfigClient {
    public static <T extends ConfigData> Supplier<Screen> getConfigScreen(Class<T> type, Screen parent) {
        String key = "text.autoconfig." + type.getAnnotation(Config.class).name();
        var holder = AutoConfig.getConfigHolder(type);
        return () -> new Screen(Component.translatable(key + ".title")) {
            @Override
            public void onClose() {
                // Closing always saves here, unlike AutoConfig's real screen, which saves only
                // through its save button.
                holder.save();
                Minecraft.getInstance().setScreen(parent);
            }

            @Override
            public String toString() {
                String s = title.getString();
                for (var e : new Gson().toJsonTree(holder.getConfig()).getAsJsonObject().entrySet())
                    s += "\n  " + Component.translatable(key + ".option." + e.getKey()).getString() + ": " + e.getValue();
                return s;
            }
        };
    }
}
