// Stand-in for the game's server: one connected client, read on its own thread.
package server;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;

import app.crypto.CipherHolder;
import app.crypto.CipherUtil;
import app.network.PacketSender;
import top.qualemex.goland.logic.PacketBuffer;
import top.qualemex.goland.logic.packets.BasePacket;
import top.qualemex.goland.logic.packets.Hello;
import top.qualemex.goland.logic.packets.PacketType;

public class Client {
    public final GameServer server;
    /**
     * The logged-in account, or null.
     */
    public Account account;
    final Socket socket;
    final OutputStream out;
    final Cipher encrypt = CipherHolder.create(Cipher.ENCRYPT_MODE);
    final Cipher decrypt = CipherHolder.create(Cipher.DECRYPT_MODE);

    Client(GameServer server, Socket socket) throws IOException {
        this.server = server;
        this.socket = socket;
        this.out = socket.getOutputStream();
    }

    public Hero hero() {
        return account == null ? null : account.hero;
    }

    /**
     * Encodes the packet as PacketSender does and writes it at once.
     */
    public void send(BasePacket packet) {
        System.out.println("[server] -> " + packet.getType().name() + " " + PacketSender.gson.toJson(packet));
        try {
            synchronized (out) {
                out.write(PacketSender.encode(packet, encrypt));
                out.flush();
            }
        } catch (Exception e) {
            close();
        }
    }

    void close() {
        try {
            socket.close();
        } catch (IOException e) {
        }
    }

    void start() {
        Thread thread = new Thread(this::read, "SERVER-CLIENT");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Speaks first with Hello, then reads frames until the socket closes.
     */
    private void read() {
        send(new Hello());
        PacketBuffer buffer = new PacketBuffer();
        try {
            InputStream in = socket.getInputStream();
            byte[] chunk = new byte[8192];
            int count;
            while ((count = in.read(chunk)) > 0) {
                buffer.append(Arrays.copyOf(chunk, count));
                while (buffer.hasPacket()) {
                    decode(buffer.nextPacket());
                }
            }
        } catch (IOException e) {
            // dropped
        }
        close();
        server.clients.remove(this);
        System.out.println("[server] client gone");
    }

    private void decode(byte[] frame) {
        int typeId = -1;
        try {
            byte[] plain = CipherUtil.unwrap(decrypt.doFinal(frame));
            typeId = ((plain[0] & 255) << 8) | (plain[1] & 255);
            String body = new String(plain, 2, plain.length - 2, StandardCharsets.UTF_8);
            Class<?> type = PacketType.getTypeById(typeId).getTypeClass();
            BasePacket packet = (BasePacket) PacketSender.gson.fromJson(body, type);
            server.receive(this, typeId, packet);
        } catch (Exception e) {
            System.out.println("[server] <- undecodable packet " + typeId + ": " + e);
        }
    }
}
