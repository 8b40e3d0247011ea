/*
 * The socket thread hands raw chunks to enqueue. The UPDATER thread takes them in order and feeds
 * them to the PacketBuffer, which yields whole packets. Each packet is decrypted, its two-byte
 * type id is read, and its body is parsed into the class of that PacketType. The result is stamped
 * with the session id given at construction and queued on the dispatcher. There is one receiver
 * per connection, so the stamp marks the connection a packet came from.
 */
package app.network;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Disposable;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import app.crypto.CipherHolder;
import app.crypto.CipherUtil;
import app.json.PacketDeserializer;
import app.json.PacketSerializer;
import app.platform.Logger;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.PacketBuffer;
import top.qualemex.goland.logic.packets.BasePacket;
import top.qualemex.goland.logic.packets.CommandPacket;
import top.qualemex.goland.logic.packets.PacketType;

/**
 * Runs one daemon thread that takes raw byte chunks from the queue, cuts them into packets,
 * decrypts each one, parses its JSON body and hands the result to the listener.
 */
public class PacketReceiver implements Runnable, Disposable {

    /**
     * Built with the same CommandPacket adapters as PacketSender.gson.
     */
    private final com.google.gson.Gson gson;
    private PacketBuffer buffer;
    private Thread thread;
    final ArrayDeque queue = new ArrayDeque();
    private int sessionId;
    PacketDispatcher listener;

    public PacketReceiver(int sessionId, PacketDispatcher packetDispatcher) {
        com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
        this.buffer = new PacketBuffer();
        builder.registerTypeAdapter(CommandPacket.class, new PacketDeserializer());
        builder.registerTypeAdapter(CommandPacket.class, new PacketSerializer());
        this.gson = builder.create();
        this.sessionId = sessionId;
        this.listener = packetDispatcher;
        // Every field is assigned before the thread starts, so run() never sees a half-built
        // object. The daemon flag keeps this thread from holding the JVM open.
        this.thread = new Thread(this, "UPDATER");
        this.thread.setDaemon(true);
        this.thread.start();
    }

    private static int readUnsignedShort(byte[] data) {
        // Reads a big-endian unsigned 16-bit value, so bytes 0x01 0x02 give 258. Needs at least
        // two bytes.
        return (data[1] & 255) + ((data[0] & 255) << 8);
    }

    private void feed(byte[] data) {
        this.buffer.append(data);
        while (this.buffer.hasPacket()) {
            // A failing packet is logged and reported, and the loop goes on to the next buffered
            // packet.
            try {
                decodePacket(this.buffer.nextPacket());
            } catch (Exception e) {
                e.printStackTrace();
                AppState.connection.onPacketError();
            }
        }
    }

    private void logUnknownPacket(PacketType packetType, int typeId, String json) {
        // Logs only packets whose id maps to PacketType.NONE, and only while the log level is not
        // LOG_NONE.
        if (packetType != PacketType.NONE || Gdx.app.getLogLevel() == Application.LOG_NONE) {
            return;
        }
        Logger.logError("UNKNOWN PACKET " + typeId + " " + json);
    }

    private void decodePacket(byte[] data) throws IOException, BadPaddingException, IllegalBlockSizeException {
        // The packet is decrypted and unwrapped before the two-byte type header can be read.
        byte[] unwrap = CipherUtil.unwrap(CipherHolder.cipher.doFinal(data));
        // The first two bytes hold the packet type id, the rest is the JSON body
        int typeId = readUnsignedShort(unwrap);
        // The type id is the first two bytes, and the body starts after them. For example, a
        // 10-byte unwrapped packet gives an 8-byte body from index 2 to 9.
        byte[] body = Arrays.copyOfRange(unwrap, 2, unwrap.length);
        String json = new String(body, "utf-8");
        PacketType typeById = PacketType.getTypeById(typeId);
        logUnknownPacket(typeById, typeId, json);
        // A decrypt, charset or parse failure throws out of here into feed, which logs it and goes
        // on.
        BasePacket basePacket = (BasePacket) this.gson.fromJson(json, typeById.getTypeClass());
        // This is the id fixed at construction, not the connection's current one. Packets decoded
        // after their connection has ended therefore carry an old id, and the dispatcher drops
        // them.
        basePacket.setSessionId(this.sessionId);
        this.listener.enqueue(basePacket);
        // In direct mode the listener drains its queue on this thread right away. Otherwise the
        // packet waits for the listener.
        if (AppState.connection.isDirectDispatch()) {
            // drainQueue is synchronized, so it waits here while a drain on the render thread
            // finishes.
            this.listener.drainQueue();
        }
    }

    private void takeNext() throws InterruptedException {
        byte[] data;
        synchronized (this.queue) {
            // The loop re-checks after every wake-up, so a spurious wake-up cannot remove from an
            // empty queue.
            while (this.queue.isEmpty()) {
                this.queue.wait();
            }
            // Chunks are taken in the order the socket thread added them, so the byte stream stays
            // in order.
            data = (byte[]) this.queue.remove();
        }
        // Runs outside the lock, so enqueue() is not blocked while packets decode.
        feed(data);
    }

    @Override
    public void dispose() {
        // The interrupt makes wait() throw, which ends run(). If it lands during feed(), the next
        // wait() throws instead.
        this.thread.interrupt();
    }

    public void enqueue(byte[] data) {
        synchronized (this.queue) {
            this.queue.add(data);
            // There is a single consumer thread, so notify() is enough to wake it.
            this.queue.notify();
        }
    }

    @Override
    public void run() {
        while (true) {
            try {
                takeNext();
            } catch (InterruptedException unused) {
                // Returning ends the UPDATER thread; dispose is the only place in this class that
                // interrupts it.
                return;
            }
        }
    }
}
