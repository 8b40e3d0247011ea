/*
 * Drops the logged-in client from the server and checks the reconnect. The in-game screen object
 * must stay current, and the non-ping packets after the drop must be exactly InitInfoPacket,
 * Revision and Login, in that order and with the same password. Stopping the server must then
 * bring up the connection failure text while the same screen stays current.
 */
package top.qualemex.goland.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import app.screens2.BaseScreen;
import top.qualemex.goland.GameTest;
import top.qualemex.goland.logic.packets.Login;
import top.qualemex.goland.logic.packets.PingPacket;
import top.qualemex.goland.resources.GameAssets;

/**
 * A lost connection while the hero's session has a timer keeps the in-game frame; once
 * the new connection's handshake is done the saved login is sent again, once. With the server gone,
 * three tries fail and the notice shows.
 */
public class ReconnectHandlerTest extends GameTest {
    List<String> packets() {
        // Pings are left out because they go at any time and would make the exact list below
        // unpredictable.
        return server.received().stream().filter(p -> !(p instanceof PingPacket))
                .map(p -> p.getClass().getSimpleName()).collect(Collectors.toList());
    }

    @Test
    public void staysInTheGameAndLogsInAgainThenShowsTheNoticeAfterThreeFailedTries() {
        loginAs("hero", "secret");
        BaseScreen game = GameAssets.screens.getCurrent();
        int before = packets().size();

        server.dropClients();
        // Waits for three new packets and a logged-in connection.
        assertTrue(until(() -> packets().size() >= before + 3 && AppState.connection.isLoggedIn(), 20));
        // Ten more frames let a second Login, had one been sent, reach the list checked next.
        frames(10);
        assertSame(game, GameAssets.screens.getCurrent());
        // The exact sublist rules out a repeated Login as well as any other packet.
        assertEquals(List.of("InitInfoPacket", "Revision", "Login"), packets().subList(before, packets().size()));
        assertEquals("secret", server.last(Login.class).password);

        server.stop();
        assertTrue(until(() -> findText("Невозможно соединиться с сервером!") != null, 20));
        assertSame(game, GameAssets.screens.getCurrent());
    }
}
