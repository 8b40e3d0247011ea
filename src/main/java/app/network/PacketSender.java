/*
 * send encodes each packet at once on the caller's thread and queues the bytes. flush sets a flag
 * and wakes the SENDER thread. That thread takes every queued frame under the lock and writes them
 * outside it. Frames keep their send order, and callers never block on socket writes.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayDeque;

import javax.crypto.Cipher;

import app.crypto.CipherHolder;
import app.crypto.CipherUtil;
import app.json.PacketDeserializer;
import app.json.PacketSerializer;
import top.qualemex.goland.logic.packets.BasePacket;
import top.qualemex.goland.logic.packets.CommandPacket;

/**
 * Frames outgoing packets and writes them on its own thread, "SENDER", when flush is called.
 * <p>
 * The protocol, the same in both directions (PacketReceiver and PacketBuffer read it back):
 * <ul>
 * <li>frame: a 4-byte big-endian length N, then N bytes of ciphertext;</li>
 * <li>ciphertext: AES/ECB/PKCS5Padding with the 16-byte key held in CipherHolder, over
 * CipherUtil.wrap(plaintext) (wrap and unwrap leave the bytes as they are);</li>
 * <li>plaintext: a 2-byte big-endian packet type id (PacketType), then the packet as UTF-8 JSON,
 * at least {}; Gson writes the fields by their SerializedName;</li>
 * <li>CMD (194) body: the Command alone, {"name":"...","args":["..."]};</li>
 * <li>BATCH (177) packets string: a JSON array of {"type":id,"body":{...}} in the order they are
 * handled;</li>
 * <li>session: the server speaks first with HELLO, the client answers INIT_INFO; the server's
 * REVISION makes the session ready (SessionController); a login is REVISION then LOGIN; INITOK
 * marks the client logged in, after which it sends PING every 12 s and expects a PING back.</li>
 * </ul>
 * The server and port are the stored settings (SessionController), or the system properties
 * game.server and game.port while none is stored.
 */
public class PacketSender implements Runnable {
    /**
     * Static and shared: GameConnection.processBatch also parses batch bodies with it.
     */
    public static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(CommandPacket.class, new PacketDeserializer())
            .registerTypeAdapter(CommandPacket.class, new PacketSerializer())
            .create();

    /**
     * One encrypting cipher per sender, used only inside send under the queue lock.
     */
    final Cipher cipher = CipherHolder.create(Cipher.ENCRYPT_MODE);
    final ArrayDeque queue = new ArrayDeque();
    final OutputStream out;
    final Thread thread;
    boolean flushRequested;

    public PacketSender(OutputStream out) {
        this.out = out;
        this.thread = new Thread(this, "SENDER");
        this.thread.setDaemon(true);
        this.thread.start();
    }

    /**
     * One frame as it goes on the wire.
     */
    public static byte[] encode(BasePacket packet, Cipher cipher) throws GeneralSecurityException {
        byte[] body = gson.toJson(packet).getBytes(StandardCharsets.UTF_8);
        byte[] plain = new byte[body.length + 2];
        // Only the low 16 bits of the type id are written. For example, id 258 gives 0x01 then
        // 0x02.
        plain[0] = (byte) (packet.getTypeId() >> 8);
        plain[1] = (byte) packet.getTypeId();
        System.arraycopy(body, 0, plain, 2, body.length);
        byte[] data = cipher.doFinal(CipherUtil.wrap(plain));
        byte[] frame = new byte[data.length + 4];
        // Example: 48 bytes of ciphertext give the header 00 00 00 30.
        frame[0] = (byte) (data.length >> 24);
        frame[1] = (byte) (data.length >> 16);
        frame[2] = (byte) (data.length >> 8);
        frame[3] = (byte) data.length;
        System.arraycopy(data, 0, frame, 4, data.length);
        return frame;
    }

    /**
     * Queues the packet; it is written at the next flush. Callers on several threads share the
     * cipher, so encoding runs under the queue's lock.
     */
    public void send(BasePacket packet) {
        synchronized (this.queue) {
            try {
                // On an encoding failure the exception is rethrown unchecked and nothing is queued
                // for that packet.
                this.queue.add(encode(packet, this.cipher));
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public void flush() {
        synchronized (this.queue) {
            // The flag keeps a flush asked for while the thread is writing: run checks it before
            // it waits again.
            this.flushRequested = true;
            this.queue.notify();
        }
    }

    public void dispose() {
        this.thread.interrupt();
    }

    @Override
    public void run() {
        try {
            while (true) {
                ArrayDeque frames = new ArrayDeque();
                synchronized (this.queue) {
                    // send never notifies, so queued frames are written only after a flush. The
                    // loop also covers spurious wake-ups.
                    while (!this.flushRequested) {
                        this.queue.wait();
                    }
                    this.flushRequested = false;
                    // The frames are copied out and the queue cleared under the lock, so the
                    // writes run without it. Frames sent during a write go to the next flush.
                    frames.addAll(this.queue);
                    this.queue.clear();
                }
                for (Object frame : frames) {
                    this.out.write((byte[]) frame);
                }
                // One stream flush per batch, after all its frames.
                this.out.flush();
            }
        } catch (InterruptedException | IOException e) {
            // A failed write ends the thread; the reader sees the closed socket.
        }
    }
}
