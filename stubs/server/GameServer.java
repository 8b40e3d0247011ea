// Stand-in for the game's server: listens on loopback and speaks the client's protocol (frames,
// cipher and JSON of app.network.PacketSender), decoding and encoding with the project's own packet
// classes; keeps its world in memory and answers each packet through the handlers its areas register.
package server;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.network.PacketSender;
import top.qualemex.goland.logic.packets.BasePacket;
import top.qualemex.goland.logic.packets.PacketType;

public class GameServer {
    public interface Handler<P> {
        void handle(Client client, P packet) throws Exception;
    }

    public final World world = new World();
    public final BootArea boot;
    public FightArea fights;
    public WorldArea worldArea;
    public ShopArea shops;
    public ChatArea chat;
    public ClanArea clans;
    final Map<Class<?>, Handler<?>> handlers = new HashMap<>();
    final List<BasePacket> received = new ArrayList<>();
    final List<Client> clients = new CopyOnWriteArrayList<>();
    int port;
    ServerSocket socket;

    public GameServer(int port) {
        this.port = port;
        boot = new BootArea(this);
        // areas
        fights = new FightArea(this);
        worldArea = new WorldArea(this);
        new LoginArea(this);
        shops = new ShopArea(this);
        chat = new ChatArea(this);
        clans = new ClanArea(this);
        new RankingArea(this);
        new PlatformArea(this);
    }

    public <P extends BasePacket> void on(Class<P> type, Handler<P> handler) {
        handlers.put(type, handler);
    }

    /**
     * Starts listening on 127.0.0.1; after stop it listens again on the same port.
     */
    public void start() throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        port = socket.getLocalPort();
        final ServerSocket listening = socket;
        Thread thread = new Thread(() -> {
            try {
                while (true) {
                    Socket accepted = listening.accept();
                    Client client = new Client(this, accepted);
                    clients.add(client);
                    client.start();
                }
            } catch (IOException e) {
                // closed by stop
            }
        }, "SERVER");
        thread.setDaemon(true);
        thread.start();
        System.out.println("[server] listening on 127.0.0.1:" + port);
    }

    /**
     * Stops listening and drops every client.
     */
    public void stop() {
        try {
            if (socket != null) socket.close();
        } catch (IOException e) {
        }
        dropClients();
    }

    /**
     * Closes every client's connection; the server goes on listening.
     */
    public void dropClients() {
        for (Client client : clients) client.close();
    }

    public int getPort() {
        return port;
    }

    /**
     * The connected clients.
     */
    public List<Client> clients() {
        return clients;
    }

    /**
     * Sends the packet to every connected client (session control from a test: SimulEnter,
     * AppStatePacket...).
     */
    public void sendAll(BasePacket packet) {
        for (Client client : clients) client.send(packet);
    }

    public List<BasePacket> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public <P> P last(Class<P> type) {
        synchronized (received) {
            for (int i = received.size() - 1; i >= 0; i--) {
                if (type.isInstance(received.get(i))) return type.cast(received.get(i));
            }
        }
        return null;
    }

    /**
     * Logs, records and handles one received packet; one packet at a time over all clients.
     */
    @SuppressWarnings("unchecked")
    synchronized void receive(Client client, int typeId, BasePacket packet) {
        System.out.println("[server] <- " + PacketType.getTypeById(typeId).name() + " " + PacketSender.gson.toJson(packet));
        synchronized (received) {
            received.add(packet);
        }
        Handler<BasePacket> handler = (Handler<BasePacket>) handlers.get(packet.getClass());
        if (handler == null) return;
        try {
            handler.handle(client, packet);
        } catch (Exception e) {
            System.out.println("[server] handler of " + packet.getClass().getSimpleName() + " failed: " + e);
            e.printStackTrace(System.out);
        }
    }
}
