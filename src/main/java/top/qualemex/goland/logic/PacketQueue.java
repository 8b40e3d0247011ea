package top.qualemex.goland.logic;

import com.badlogic.gdx.utils.Queue;

import org.greenrobot.eventbus.EventBus;

import events.DispatchIdEvent;
import events.DispatchPacketEvent;
import events.DispatchStartEvent;
import events.FightEvent;
import top.qualemex.goland.logic.packets.MsgBoxPacket;

/**
 * Represents a queue that manages packet dispatching and delegates processing
 * to specific handling based on packet type. Ensures sequential processing of packets,
 * allowing new packets to be enqueued while the current dispatch operation is in progress.
 */
public class PacketQueue {
    Queue pending = new Queue();
    boolean busy;
    GameSession session;
    MsgBoxPacket current;

    public PacketQueue(GameSession session) {
        this.session = session;
    }

    /**
     * Dispatch needs three things: the queue is not busy, the session is waiting, and the arena is
     * not blocked. The arena check applies only to packets with waitWhileBlocked.
     */
    private boolean canDispatch(MsgBoxPacket packet) {
        boolean ready = !this.busy && (!packet.block || !this.session.getArenaState().isBlocked());
        return ready && isSessionWaiting();
    }

    public void enqueue(MsgBoxPacket packet) {
        // Every enqueue tries to dispatch at once. Otherwise the packet waits for resume().
        this.pending.a(packet);
        sendNext();
    }

    public boolean isSessionWaiting() {
        return this.session.isWaiting();
    }

    /**
     * Resume the queue to send the next packet
     */
    public void resume() {
        this.busy = false;
        sendNext();
    }

    /**
     * Mark the queue as idle, allowing the next queued packet to be dispatched
     * upon the next call to {@code sendNext}.
     */
    public void markIdle() {
        // Unlike resume(), this sends nothing. The next packet waits for an enqueue, resume or
        // sendNext.
        this.busy = false;
    }

    /**
     * Drops every packet still waiting; the queue is idle afterwards.
     */
    public void clear() {
        this.pending = new Queue();
        this.busy = false;
    }

    /**
     * Dispatch the given packet and delegates the packet to the appropriate handler based on its type.
     * Fire different type of events base on the packet type.
     *
     * @param packet the packet containing the data to be dispatched
     */
    public void dispatch(MsgBoxPacket packet) {
        if (packet.isFightNotice()) {
            EventBus.getDefault().post(new FightEvent());
            // Fight-finished packets release the queue themselves. resume() calls sendNext again,
            // so such packets in a row dispatch in one call chain. Other packets keep busy set
            // until resume() or markIdle() is called.
            resume();
        } else if (packet.hasQuest()) {
            EventBus.getDefault().post(new DispatchIdEvent(packet.getQuest()));
        } else {
            EventBus.getDefault().post(new DispatchStartEvent());
            EventBus.getDefault().post(new DispatchPacketEvent(packet));
        }
    }

    /**
     * Processes and sends the next packet in the queue if conditions allow.
     */
    public void sendNext() {
        // Sends at most one packet per call.
        if (!this.pending.isEmpty()) {
            this.current = (MsgBoxPacket) this.pending.h();
            if (canDispatch(this.current)) {
                this.busy = true;
                this.pending.i();
                dispatch(this.current);
            }
        }
    }

}
