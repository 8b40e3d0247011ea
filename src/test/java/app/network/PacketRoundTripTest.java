/*
 * Drives a real GameConnection against a loopback ServerSocket. In the first test an echo thread
 * writes every received byte straight back, so packets the client sends reach its own receive
 * side, are decoded into the packet registry and are compared with the originals through their
 * Gson JSON. The second test never accepts on the first server, drops the connection while it is
 * still connecting, then connects to a second server and waits for that accept. tearDown disposes
 * the connection, closes the first server and clears the shared AppState.connection.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.After;
import org.junit.Test;

import command.Command;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.BasePacket;
import top.qualemex.goland.logic.packets.CommandPacket;
import top.qualemex.goland.logic.packets.PacketType;
import top.qualemex.goland.logic.packets.QuestButtonPressPacket;

/**
 * Packets sent through GameConnection come back through its receive side unchanged: a loopback
 * server returns every byte it gets, so the client reads its own frames. A drop asked for while
 * connecting (ConfigLoader's) ends that connection, and the next connect goes to the new port.
 */
public class PacketRoundTripTest {
    ServerSocket server;
    GameConnection connection;

    @After
    public void tearDown() throws IOException {
        connection.dispose();
        server.close();
        // AppState.connection is static and only the first test sets it; clearing it keeps a
        // disposed connection out of later tests.
        AppState.connection = null;
    }

    @Test
    public void sentPacketsAreReadBackIntoTheSamePackets() throws Exception {
        // Port 0 picks a free port, backlog 1 is enough for the single client, and binding to
        // loopback keeps the socket on this machine.
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread echo = new Thread(new Runnable() {
            @Override
            public void run() {
                try (Socket socket = server.accept()) {
                    InputStream in = socket.getInputStream();
                    OutputStream out = socket.getOutputStream();
                    // With a seven-byte buffer each write back carries at most seven bytes, so a
                    // packet's frame can come back in several pieces that the receive side has to
                    // join.
                    byte[] buffer = new byte[7];
                    int count;
                    // read returns -1 when the client closes, which ends the loop; an IOException,
                    // such as the one from closing the server in tearDown, just ends the thread.
                    while ((count = in.read(buffer)) > 0) {
                        out.write(buffer, 0, count);
                        out.flush();
                    }
                } catch (IOException e) {
                }
            }
        });
        // As a daemon, the echo thread cannot keep the JVM running if the client never closes its
        // socket.
        echo.setDaemon(true);
        echo.start();

        connection = new GameConnection();
        AppState.connection = connection;
        connection.connect(server.getInetAddress().getHostAddress(), server.getLocalPort());
        // connect returns before the socket is up, so the test polls isConnected every 10 ms for
        // up to five seconds.
        long end = System.currentTimeMillis() + 5000;
        while (!connection.isConnected() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertTrue(connection.isConnected());

        QuestButtonPressPacket press = new QuestButtonPressPacket(7, 2, 15);
        Command command = new Command();
        command.name = "reload";
        command.args = new String[] {"a", "b"};
        CommandPacket commandPacket = new CommandPacket(command);
        connection.send(press);
        connection.send(commandPacket);

        end = System.currentTimeMillis() + 5000;
        // The CMD packet is sent last, so once it is in the registry the quest press sent ahead of
        // it has been through as well; flush is called on every pass of the wait.
        while (connection.getPacketRegistry().getPacket(PacketType.CMD) == null && System.currentTimeMillis() < end) {
            connection.flush();
            Thread.sleep(10);
        }

        assertSamePacket(press, connection.getPacketRegistry().getPacket(PacketType.QUEST_BUTTON_PRESS));
        assertSamePacket(commandPacket, connection.getPacketRegistry().getPacket(PacketType.CMD));
    }

    @Test
    public void aDropAskedForWhileConnectingEndsThatConnection() throws Exception {
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        connection = new GameConnection();
        connection.connect(server.getInetAddress().getHostAddress(), server.getLocalPort());
        // The server never accepts, so the drop comes while the connection is still connecting;
        // 300 ms later it must be neither connected nor connecting.
        connection.disconnectSocket();
        Thread.sleep(300);
        assertFalse(connection.isConnected() || connection.isConnecting());

        try (ServerSocket other = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // accept throws SocketTimeoutException after five seconds if the new connect never
            // reaches this port, which fails the test; the try block closes this server either
            // way.
            other.setSoTimeout(5000);
            connection.connect(other.getInetAddress().getHostAddress(), other.getLocalPort());
            other.accept().close();
        }
    }

    /**
     * A null means the packet never came back; a different instance shows it was decoded rather
     * than handed over; matching class and Gson JSON compare every serialized field.
     */
    private static void assertSamePacket(BasePacket sent, BasePacket received) {
        assertNotNull(received);
        assertTrue(sent != received);
        assertEquals(sent.getClass(), received.getClass());
        assertEquals(PacketSender.gson.toJson(sent), PacketSender.gson.toJson(received));
    }
}
