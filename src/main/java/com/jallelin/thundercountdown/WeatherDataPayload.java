/*
 * Carries the overworld rain and thunder timers and flags from server to client as a custom play
 * payload. The codec writes two ints and then two booleans, and reads them back in that same
 * order, so the writer and reader must change together.
 */
package com.jallelin.thundercountdown;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record WeatherDataPayload(int rainTime, int thunderTime, boolean isRaining, boolean isThundering) implements CustomPacketPayload {

    /**
     * Resolves to thunder-countdown:weather_data; TYPE is built from it and is the key that both
     * registration and the client receiver match on.
     */
    public static final Identifier PAYLOAD_ID = Identifier.fromNamespaceAndPath(ThunderCountdown.MOD_ID, "weather_data");

    public static final Type<WeatherDataPayload> TYPE = new Type<>(PAYLOAD_ID);

    /**
     * Each payload encodes to 10 bytes: 4 for each int and 1 for each boolean.
     */
    public static final StreamCodec<FriendlyByteBuf, WeatherDataPayload> CODEC = StreamCodec.of(
            (buf, payload) -> {
                buf.writeInt(payload.rainTime());
                buf.writeInt(payload.thunderTime());
                buf.writeBoolean(payload.isRaining());
                buf.writeBoolean(payload.isThundering());
            },
            buf -> new WeatherDataPayload(
                    buf.readInt(),
                    buf.readInt(),
                    buf.readBoolean(),
                    buf.readBoolean()
            )
    );

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }
}
