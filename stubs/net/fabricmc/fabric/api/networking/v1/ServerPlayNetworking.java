// Stand-in for Fabric API's server networking: a loopback to the client.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;

public class ServerPlayNetworking {
    // An unregistered type has no codec and fails.
    public static void send(MinecraftServer.ServerPlayer player, CustomPacketPayload payload) {
        StreamCodec codec = PayloadTypeRegistry.clientboundPlay().get(payload.type());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        codec.encode(buf, payload);
        ClientPlayNetworking.receivers.get(payload.type()).accept(codec.decode(buf), Minecraft.getInstance());
    }
}
