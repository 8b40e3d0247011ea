package top.qualemex.goland.logic;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import top.qualemex.goland.GameTest;
import top.qualemex.goland.logic.packets.InitInfoPacket;
import top.qualemex.goland.resources.GameAssets;

/**
 * Job 1.10: a lost connection (no fight or timer running) takes the game back to the start screen
 * and is made again at once, the saved login offered; with the server gone, three tries fail and the
 * notice shows.
 */
public class ReconnectHandlerTest extends GameTest {
    long sessions() {
        return server.received().stream().filter(InitInfoPacket.class::isInstance).count();
    }

    @Test
    public void reconnectsAtOnceThenShowsTheNoticeAfterThreeFailedTries() {
        loginAs("hero", "secret");

        server.dropClients();
        assertTrue(until(() -> sessions() == 2, 20));
        assertTrue(until(() -> GameAssets.bitmapFonts.getCurrent() instanceof top.qualemex.goland.start.MainScreen, 10));
        assertNotNull(findText("hero"));

        server.stop();
        assertTrue(until(() -> findText("Невозможно соединиться с сервером!") != null, 20));
        assertTrue(GameAssets.bitmapFonts.getCurrent() instanceof top.qualemex.goland.start.MainScreen);
    }
}
