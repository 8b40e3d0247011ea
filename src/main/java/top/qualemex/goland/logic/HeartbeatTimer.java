/*
 * One-shot timer polled through tick(): scheduleIn arms it, and the first due tick while connected
 * and logged in sends a QuestCheckPacket for the current location, then disarms it. Long.MAX_VALUE
 * marks the disarmed state, in which it also starts.
 */
package top.qualemex.goland.logic;

import java.util.concurrent.TimeUnit;

import top.qualemex.goland.logic.packets.QuestCheckPacket;

public class HeartbeatTimer {
    long nextFireTime;

    private void sendHeartbeat() {
        AppState.connection.send(new QuestCheckPacket(AppState.connection.getSession().getLogic().getWorld().getCurrentLocation().getId()));
    }

    public void scheduleIn(long delaySeconds) {
        nextFireTime = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(delaySeconds);
    }

    public void cancel() {
        nextFireTime = Long.MAX_VALUE;
    }

    public void tick() {
        if (System.currentTimeMillis() < nextFireTime) {
            return;
        }
        // A due tick while offline keeps the timer armed, so the check goes out on a later tick.
        if (!AppState.connection.isConnected() || !AppState.connection.isLoggedIn()) {
            return;
        }
        sendHeartbeat();
        cancel();
    }

    public HeartbeatTimer() {
        cancel();
    }
}
