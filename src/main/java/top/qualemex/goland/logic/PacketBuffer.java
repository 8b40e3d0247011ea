/*
 * Buffers received bytes and splits them into length-prefixed frames. Call append with each chunk,
 * then take nextPacket while hasPacket is true; the bytes of a partial frame stay until the next
 * append completes it.
 */
package top.qualemex.goland.logic;

import java.util.Arrays;

/**
 * Collects received bytes and cuts them into frames: a 4-byte big-endian length, then that many
 * bytes (see app.network.PacketSender). A frame may arrive in several chunks, and one chunk may
 * hold several frames.
 */
public class PacketBuffer {
    private byte[] data = new byte[0];

    public void append(byte[] chunk) {
        int size = data.length;
        data = Arrays.copyOf(data, size + chunk.length);
        System.arraycopy(chunk, 0, data, size, chunk.length);
    }

    private int frameLength() {
        // The & 255 undoes the sign extension of each byte; bytes 0, 0, 1, 2 give 258.
        return ((data[0] & 255) << 24) | ((data[1] & 255) << 16) | ((data[2] & 255) << 8) | (data[3] & 255);
    }

    /**
     * True once a whole frame is buffered.
     */
    public boolean hasPacket() {
        // The size test comes first because frameLength reads four bytes.
        return data.length >= 4 && data.length - 4 >= frameLength();
    }

    /**
     * Removes the first frame and returns its body, without the length.
     */
    public byte[] nextPacket() {
        // Precondition: hasPacket is true. A frame length of 0 gives an empty body.
        int end = 4 + frameLength();
        byte[] packet = Arrays.copyOfRange(data, 4, end);
        data = Arrays.copyOfRange(data, end, data.length);
        return packet;
    }
}
