/*
 * Times the client's pings against the server's record of received packets. The first answered
 * ping (latency above 0) starts the clock, and then the server stops answering. The second ping
 * must come more than 11 s later with the connection still up. More than 11 s after that, the
 * connection must be down or a second InitInfoPacket must have arrived.
 */
package top.qualemex.goland.logic;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import top.qualemex.goland.GameTest;
import top.qualemex.goland.logic.packets.InitInfoPacket;
import top.qualemex.goland.logic.packets.PingPacket;

/**
 * Logged in, the client pings every 12 s; when a ping is still unanswered at the next one,
 * it drops the connection (and reconnects: a new session starts).
 */
public class KeepAliveTimerTest extends GameTest {
    long count(Class<?> type) {
        // Counts every packet received in this test, so a reconnect's packets add to the same
        // totals.
        return server.received().stream().filter(type::isInstance).count();
    }

    @Test
    public void pingsEvery12SecondsAndDropsTheConnectionWhenOneGoesUnanswered() {
        loginAs("hero", "secret");
        assertTrue(until(() -> count(PingPacket.class) == 1 && PingPacket.latency > 0, 10));
        long first = System.currentTimeMillis();
        server.boot.answerPings = false;

        assertTrue(until(() -> count(PingPacket.class) == 2, 20));
        long second = System.currentTimeMillis();
        // 11 s rather than 12 leaves room for frame pacing, since each time is taken when a wait
        // notices its packet.
        assertTrue(second - first > 11000);
        assertTrue(AppState.connection.isConnected());

        // Either outcome counts, because the client may already have reconnected when the
        // condition is read.
        assertTrue(until(() -> !AppState.connection.isConnected() || count(InitInfoPacket.class) == 2, 20));
        assertTrue(System.currentTimeMillis() - second > 11000);
    }
}
