/*
 * Checks the first launch against the test server. LocationScreen is current before anything else.
 * After startAtStartScreen, the handshake packet, thing types, loaded assets and the start
 * screen's entry text must all be present. The server address and port must be the test server's
 * own.
 */
package top.qualemex.goland.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import top.qualemex.goland.GameTest;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.SessionController;
import top.qualemex.goland.logic.packets.InitInfoPacket;
import top.qualemex.goland.resources.GameAssets;

/**
 * The launch shows the loading screen, which leaves once the game is ready to play (connected,
 * assets loaded, session ready); the start screen follows. The config request fails here, so the
 * server and port stay.
 */
public class BootTest extends GameTest {
    @Test
    public void bootsThroughTheLoadingScreenToTheStartScreen() {
        // Checked before startAtStartScreen, while the launch is still on its first screen.
        assertTrue(GameAssets.screens.getCurrent() instanceof LocationScreen);

        startAtStartScreen();

        assertNotNull(server.last(InitInfoPacket.class));
        // Knowing thing type 20 shows that the session holds the thing types sent by the server.
        assertTrue(AppState.connection.getSession().hasThingType(20));
        assertTrue(GameAssets.isLoaded());
        assertNotNull(findText("Вход"));
        assertEquals("127.0.0.1", SessionController.getServer());
        assertEquals(server.getPort(), SessionController.getPort());
    }
}
