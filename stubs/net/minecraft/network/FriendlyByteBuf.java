// Stand-in for Minecraft's packet buffer.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
    /**
     * Capacity is fixed at 256 bytes here; Minecraft's buffer grows as it is written.
     */
    private final ByteBuffer buf = ByteBuffer.allocate(256);
    private int reader;

    public void writeInt(int value) { buf.putInt(value); }
    public void writeBoolean(boolean value) { buf.put((byte) (value ? 1 : 0)); }
    public int readInt() { reader += 4; return buf.getInt(reader - 4); }
    public boolean readBoolean() { return buf.get(reader++) != 0; }
    public int readableBytes() { return buf.position() - reader; }
}
