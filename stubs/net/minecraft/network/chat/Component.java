// Stand-in for Minecraft's text component.
package net.minecraft.network.chat;

import java.util.*;

public record Component(String key, Object... args) {
    // Filled by the loader from the mod's lang file.
    public static final Map<String, String> LANG = new HashMap<>();

    public static Component translatable(String key, Object... args) { return new Component(key, args); }

    public String getString() { return String.format(LANG.getOrDefault(key, key), args); }
}
