package top.qualemex.goland.logic;

import top.qualemex.goland.logic.packets.PingPacket;

/**
 * Keeps the connection alive by sending a {@link PingPacket} every 12 seconds.
 * <p>
 * If the previous ping is still pending when the next one is due, the connection is dropped.
 */
public class KeepAliveTimer {
    /**
     * The first ping is due about one second after creation.
     */
    long nextAttempt = System.currentTimeMillis() + 1000L;

    private boolean isPingPending() {
        return PingPacket.isPingPending();
    }

    private void sendPing() {
        AppState.connection.send(new PingPacket(1));
    }

    public void tick() {
        // Does nothing before the due time, or while disconnected or not logged in.
        if (System.currentTimeMillis() < this.nextAttempt
            || !AppState.connection.isConnected()
            || !AppState.connection.isLoggedIn()) {
            return;
        }

        if (isPingPending()) {
            // nextAttempt is not advanced here, so the first tick after logging in again sends a
            // ping at once.
            PingPacket.pingSentAt = 0L;
            AppState.connection.disconnectSocket();
        } else {
            this.nextAttempt = System.currentTimeMillis() + 12000L;
            sendPing();
        }
    }
}
