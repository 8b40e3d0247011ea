/*
 * Uses two locks. The queue's monitor guards the deque, which receiver threads add to. The
 * dispatcher's own monitor allows one drainQueue at a time. Each packet is polled under the queue
 * lock and handled outside it, so receivers can keep enqueueing while a handler runs. Packets
 * added during a drain are handled in that same drain.
 */
package app.network;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import top.qualemex.goland.logic.packets.BasePacket;
import top.qualemex.goland.logic.packets.PacketType;

/**
 * Queue between the receiving thread and the dispatch. drainQueue keeps each packet as the last of
 * its type, runs its handle, then posts it on the event bus. It also serves as the packet
 * registry.
 */
public class PacketDispatcher {
    final ArrayDeque queue = new ArrayDeque();
    /**
     * ConcurrentHashMap, so getPacket can be called from any thread while drainQueue writes. It
     * holds one entry per PacketType.
     */
    final Map packets = new ConcurrentHashMap();
    GameSession session;

    public PacketDispatcher(GameSession session) {
        this.session = session;
    }

    public void enqueue(BasePacket packet) {
        synchronized (this.queue) {
            this.queue.add(packet);
        }
    }

    /**
     * Runs on the render thread from GameConnection.flush, or on the receiving thread in direct
     * mode; one drain at a time.
     */
    public synchronized void drainQueue() {
        while (true) {
            BasePacket packet;
            synchronized (this.queue) {
                packet = (BasePacket) this.queue.poll();
            }
            if (packet == null) {
                return;
            }
            // A packet of a connection that has closed since is dropped: its session is over.
            if (((SequenceHolder) packet).sessionId != this.session.getConnection().sessionId) {
                continue;
            }
            // Registered before handle, so a handler calling getPacket sees this packet. Posted
            // after handle, so subscribers see the state the handler produced.
            this.packets.put(packet.getType(), packet);
            packet.handle(this.session);
            EventBus.getDefault().post(packet);
        }
    }

    /**
     * The last packet received of the type, or null.
     */
    public BasePacket getPacket(PacketType type) {
        return (BasePacket) this.packets.get(type);
    }

    public void cancel(PacketType type) {
        // getPacket for this type returns null until the next packet of the type arrives.
        this.packets.remove(type);
    }
}
