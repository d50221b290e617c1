// Stand-in for Fabric API's client networking.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.*;
import java.util.function.BiConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class ClientPlayNetworking {
    public static final Map<CustomPacketPayload.Type<?>, BiConsumer> receivers = new HashMap<>();

    public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, BiConsumer<T, Minecraft> receiver) {
        // A second receiver for a type replaces the first here, unlike Fabric API, which keeps the
        // first.
        receivers.put(type, receiver);
    }
}
