/*
 * Starts a loopback HTTP server before the game launches and points the config request at it
 * through a system property. The answer carries a port found by binding and closing a
 * ServerSocket, so nothing was listening there when it was chosen. The test checks the stored
 * server and port and the notice text. It also checks that no connection is up and that back
 * leaves the notice on screen.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import top.qualemex.goland.GameTest;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.SessionController;
import top.qualemex.goland.resources.GameAssets;

/**
 * A config that answers (the config host sent to a local HTTP server) stores its server and
 * port, keeps its message and shows it as a notice that does not let the player leave. (The failing
 * request, which keeps the stored server and port, is the normal boot: BootTest.)
 */
public class ConfigLoaderTest extends GameTest {
    static final String MESSAGE = "Сервер на обслуживании";
    HttpServer http;
    int otherPort;

    @Override
    protected void beforeLaunch() throws Exception {
        // Port 0 asks the system for any free port; the socket is closed, keeping only the number
        // for the config body.
        try (ServerSocket free = new ServerSocket(0)) {
            otherPort = free.getLocalPort();
        }
        // Port 0 again; the port actually bound is read back through getAddress when the property
        // is set.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/game.json", exchange -> {
            // Answers once the game has loaded its assets (within the request's 2 s timeout), as
            // over a phone's network: an earlier answer races the loading (ReconnectHandler then
            // builds the notice before its font is loaded, and no notice shows).
            long end = System.currentTimeMillis() + 1500;
            // Capped at 1500 ms: the answer goes out as soon as assets are loaded or when the cap
            // runs out, whichever comes first.
            while (!GameAssets.isLoaded() && System.currentTimeMillis() < end) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return;
                }
            }
            // The message is Cyrillic, so the byte count differs from the string length; the
            // bytes' length is what goes into the header.
            byte[] body = ("{\"server\":\"localhost\",\"port\":" + otherPort + ",\"message\":\"" + MESSAGE + "\"}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        System.setProperty("net.host.studio.example", "http://127.0.0.1:" + http.getAddress().getPort());
    }

    @After
    public void stopHttp() {
        // Clearing the property keeps later tests from sending their config request to this
        // server.
        System.clearProperty("net.host.studio.example");
        http.stop(0);
    }

    @Test
    public void answeringConfigStoresServerAndPortAndShowsItsMessage() {
        assertTrue(until(() -> findText(MESSAGE) != null, 20));
        assertEquals("localhost", SessionController.getServer());
        assertEquals(otherPort, SessionController.getPort());
        assertEquals(MESSAGE, AppState.notice);
        assertFalse(AppState.connection.isConnected());

        // Back must not dismiss the notice.
        back();
        assertNotNull(findText(MESSAGE));
    }
}
