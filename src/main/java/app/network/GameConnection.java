/*
 * Owns one socket at a time. open runs on its own thread: it connects with a timeout, builds a
 * PacketReceiver and a PacketSender, then copies every socket read into the receiver until the
 * stream ends or fails. sessionId goes up once when a connection opens and again when it ends.
 * Packets are stamped with it, so PacketDispatcher drops those of a connection that is over. The
 * flags are written on the connection thread and read on the render thread, so they are volatile.
 * flush turns any number of state changes between two frames into one NetStateEvent.
 */
package app.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;

import events.NetStateEvent;
import top.qualemex.goland.logic.HeartbeatTimer;
import top.qualemex.goland.logic.packets.BasePacket;
import top.qualemex.goland.logic.packets.PacketType;

/**
 * The TCP connection to the game server. One thread, "CONNECTION", connects and then reads the
 * socket into a PacketReceiver; PacketSender writes. Received packets are handled on the
 * render thread in flush, or on the receiving thread while direct dispatch is on (between pause
 * and resume, when no frames run). Every change of the connected state posts a NetStateEvent from
 * flush.
 */
public class GameConnection {
    final GameSession session = new GameSession(this);
    final PacketDispatcher dispatcher = new PacketDispatcher(this.session);
    final HeartbeatTimer heartbeatTimer = new HeartbeatTimer();
    Socket socket;
    PacketReceiver receiver;
    PacketSender sender;
    int sessionId;
    volatile boolean connected;
    volatile boolean connecting;
    volatile boolean stateChanged;
    volatile boolean directDispatch;
    volatile boolean loggedIn;
    boolean autoLogin;
    boolean hasError;
    boolean active = true;

    /**
     * Connects in the background; isConnecting is true until it succeeds or fails. Does nothing
     * while connected or connecting, or after the server deactivated the connection.
     */
    public void connect(final String server, final int port) {
        // active is false after dispose or setActive(false), so connect does nothing from then on.
        if (this.connected || this.connecting || !this.active) {
            return;
        }
        this.connecting = true;
        // The next flush posts a NetStateEvent, so views can show the connecting state.
        this.stateChanged = true;
        // Held from the start, so that a drop asked for while connecting closes it too.
        final Socket socket = new Socket();
        this.socket = socket;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                open(socket, server, port);
            }
        }, "CONNECTION");
        thread.setDaemon(true);
        thread.start();
    }

    private void open(Socket socket, String server, int port) {
        PacketReceiver receiver = null;
        PacketSender sender = null;
        try {
            // The timeout is 5000 ms, so an unreachable server keeps isConnecting true for at most
            // that long; a timeout throws into the catch below.
            socket.connect(new InetSocketAddress(server, port), 5000);
            // The receiver gets sessionId + 1, the value the counter takes in the block below, so
            // its packets pass the dispatcher's check from the first one. For example, a counter
            // of 4 gives a receiver stamping 5, and the counter then becomes 5.
            receiver = new PacketReceiver(this.sessionId + 1, this.dispatcher);
            sender = new PacketSender(socket.getOutputStream());
            // The id increment and the new receiver and sender are set together in one block, on
            // the same lock as the block that later clears them.
            synchronized (this) {
                this.sessionId++;
                this.receiver = receiver;
                this.sender = sender;
                this.connected = true;
            }
            // connecting is cleared only after connected is set, so a successful connect never
            // shows both flags false.
            this.connecting = false;
            this.stateChanged = true;
            InputStream in = socket.getInputStream();
            byte[] buffer = new byte[8192];
            int count;
            // read returns -1 at end of stream, which ends the loop. Each chunk is copied because
            // the buffer is reused by the next read while the receiver thread may still hold the
            // chunk.
            while ((count = in.read(buffer)) > 0) {
                receiver.enqueue(Arrays.copyOf(buffer, count));
            }
        } catch (IOException | RuntimeException e) {
            // A refused or dropped connection ends here, like a closed one.
        }
        synchronized (this) {
            // The fields are cleared only if they still hold this attempt's socket.
            if (this.socket == socket) {
                this.socket = null;
                this.sender = null;
            }
        }
        try {
            // This also runs when the connect itself failed, so the socket is closed on every way
            // out of open.
            socket.close();
        } catch (IOException e) {
        }
        if (sender != null) {
            // Disposing interrupts the sender and receiver threads, so each connection's threads
            // end with it.
            sender.dispose();
        }
        if (receiver != null) {
            receiver.dispose();
        }
        synchronized (this) {
            // Packets of this connection still queued are not handled (PacketDispatcher).
            this.sessionId++;
        }
        // The flags are reset after the id bump, and stateChanged makes the next flush report the
        // disconnect.
        this.connected = false;
        this.connecting = false;
        this.loggedIn = false;
        this.stateChanged = true;
    }

    /**
     * Runs every frame on the render thread.
     */
    public void flush() {
        // The flag is cleared before the post, so a change the connection thread makes during the
        // post is reported at the next flush and not lost.
        if (this.stateChanged) {
            this.stateChanged = false;
            EventBus.getDefault().post(new NetStateEvent());
        }
        // Received packets are handled first, so packets their handlers send are written by the
        // sender flush at the end of this same call.
        this.dispatcher.drainQueue();
        this.heartbeatTimer.tick();
        // The field is read once into a local, because the connection thread may set it to null
        // between the check and the call.
        PacketSender sender = this.sender;
        if (sender != null) {
            sender.flush();
        }
    }

    /**
     * Queues the packet for the next flush; while direct dispatch is on it is written at once. A
     * packet sent while not connected is dropped.
     */
    public void send(BasePacket packet) {
        // Same single read as in flush. With direct dispatch on no frames run, so without the
        // flush here the packet would wait until resume.
        PacketSender sender = this.sender;
        if (sender != null) {
            sender.send(packet);
            if (this.directDispatch) {
                sender.flush();
            }
        }
    }

    /**
     * Closes the socket; the connection then reports itself disconnected.
     */
    public void disconnectSocket() {
        // Closing makes the blocked read in open fail, and open's cleanup then resets the fields
        // and flags; this method resets none of them itself.
        Socket socket = this.socket;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
            }
        }
    }

    public void dispose() {
        // active is cleared first, so no new connect can start while the socket and session are
        // torn down.
        this.active = false;
        disconnectSocket();
        this.session.dispose();
    }

    /**
     * Called on resume: packets wait for the frames' flush again.
     */
    public void start() {
        this.directDispatch = false;
    }

    /**
     * Called on pause: the frames stop, so packets are handled as they arrive.
     */
    public void stop() {
        this.directDispatch = true;
    }

    /**
     * Handles a BATCH packets string: a JSON array of {"type":id,"body":{...}}. The packets are
     * queued after the ones already received.
     */
    public void processBatch(String packets) {
        // Malformed JSON or a value that is not an array throws from Gson before anything is
        // queued. A failure on a later entry leaves the earlier entries already queued. Two
        // entries give two packets, queued in array order.
        for (JsonElement element : JsonParser.parseString(packets).getAsJsonArray()) {
            JsonObject entry = element.getAsJsonObject();
            PacketType type = PacketType.getTypeById(entry.get("type").getAsInt());
            BasePacket packet = (BasePacket) PacketSender.gson.fromJson(entry.get("body"), type.getTypeClass());
            // Stamped with the current id, so the batch counts as part of the live connection.
            // Nothing here drains the queue, so the packets wait for the next drainQueue.
            packet.setSessionId(this.sessionId);
            this.dispatcher.enqueue(packet);
        }
    }

    public GameSession getSession() {
        return this.session;
    }

    /**
     * Keeps the last packet received of each type.
     */
    public PacketDispatcher getPacketRegistry() {
        return this.dispatcher;
    }

    public PacketSender getSender() {
        return this.sender;
    }

    public HeartbeatTimer getHeartbeatTimer() {
        return this.heartbeatTimer;
    }

    public boolean isConnected() {
        return this.connected;
    }

    public boolean isConnecting() {
        return this.connecting;
    }

    public boolean isLoggedIn() {
        return this.loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public boolean isAutoLogin() {
        return this.autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean isDirectDispatch() {
        return this.directDispatch;
    }

    /**
     * A received packet failed to decode or to be handled.
     */
    public void onPacketError() {
        // Nothing in this class ever clears hasError once it is set.
        this.hasError = true;
    }

    /**
     * The server's config carries a message: the connection is in its error state.
     */
    public void setHasError() {
        this.hasError = true;
    }

    /**
     * SIMUL_ENTER (the account entered elsewhere) turns the connection off: connect does nothing
     * after it.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * The LOCATION_NAME of the current location, or null while none has arrived.
     */
    public top.qualemex.goland.logic.packets.LocationName getLocationName() {
        // Needs the logic attached: before that getLogic() returns null and this call throws. The
        // result is null when no LOCATION_NAME has been stored for the current location.
        return this.session.locationInfo().get(this.session.getLogic().getWorld().currentLocation.getId());
    }
}
