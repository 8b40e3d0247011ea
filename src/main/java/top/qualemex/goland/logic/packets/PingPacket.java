/*
 * Measures the round-trip time of one ping at a time through static fields that all instances
 * share. Building a ping with a packet id stamps the send time and zeroes latency. Handling the
 * reply stores now minus that time and sets BasePacket.pingAnswered; a ping sent at 1000 ms and
 * answered at 1150 ms gives a latency of 150.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

import app.network.GameSession;

public class PingPacket extends BasePacket {
    public static long pingSentAt = 0;
    public static long latency = 0;
    @SerializedName("packetId")
    public int packetId;

    /**
     * Pending means a ping has been stamped but no reply has set latency yet.
     */
    public static boolean isPingPending() {
        return latency == 0 && pingSentAt > 0;
    }

    @Override
    public void handle(GameSession session) {
        latency = System.currentTimeMillis() - pingSentAt;
        BasePacket.pingAnswered = true;
    }

    public PingPacket() {
        super(PacketType.PING);
    }

    public PingPacket(int packetId) {
        this();
        this.packetId = packetId;
        PingPacket.pingSentAt = System.currentTimeMillis();
        PingPacket.latency = 0;
    }
}
