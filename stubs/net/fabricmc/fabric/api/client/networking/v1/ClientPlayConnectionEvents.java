// Stand-in for Fabric API's connection events.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.ArrayList;
import java.util.function.BiConsumer;

import net.minecraft.client.Minecraft;

public class ClientPlayConnectionEvents {
    public static final Event DISCONNECT = new Event();

    public static class Event extends ArrayList<BiConsumer<Object, Minecraft>> {
        /**
         * Stores only; Fabric calls it on disconnect.
         */
        public void register(BiConsumer<Object, Minecraft> listener) { add(listener); }
    }
}
