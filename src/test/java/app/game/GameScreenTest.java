/*
 * Tests how the client reacts to server control packets and to the back key. The first test turns
 * session logic off with SimulEnter and closes the activity with AppStatePacket 3. It then drops
 * the clients and checks that no second InitInfoPacket arrives. The second opens a page from the
 * bottom bar and a server message box, then presses back four times, so that popup, page, main
 * screen and activity close in that order.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.ui3.BottomBar;
import app.ui3.LabeledButton;
import app.ui3.InGameScreen;
import top.qualemex.goland.GameTest;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.AppStatePacket;
import top.qualemex.goland.logic.packets.InitInfoPacket;
import top.qualemex.goland.logic.packets.MsgBoxButton;
import top.qualemex.goland.logic.packets.MsgBoxPacket;
import top.qualemex.goland.logic.packets.SignalColor;
import top.qualemex.goland.logic.packets.SimulEnter;
import top.qualemex.goland.resources.GameAssets;

/**
 * Session control from the server and the back key through the layers.
 */
public class GameScreenTest extends GameTest {
    @Test
    public void simulEnterTurnsTheSessionOffAndAppState3ClosesTheApp() {
        loginAs("hero", "secret");

        server.sendAll(new SimulEnter());
        assertTrue(until(() -> !AppState.connection.getSession().getLogic().isActive(), 10));
        server.sendAll(new AppStatePacket(3));
        assertTrue(until(() -> activity.isFinishing(), 10));

        // Turned off, the connection is not made again once it drops.
        server.dropClients();
        assertTrue(until(() -> !AppState.connection.isConnected(), 10));
        // Sixty frames give a reconnect attempt time to happen before asserting none did.
        frames(60);
        assertFalse(AppState.connection.isConnected());
        // A count of one means no further InitInfoPacket followed the drop.
        assertEquals(1, server.received().stream().filter(InitInfoPacket.class::isInstance).count());
    }

    @Test
    public void backClosesTheDialogThenThePageThenTheMainMenuThenTheApp() {
        loginAs("hero", "secret");
        BottomBar bar = find(BottomBar.class);
        // The third bottom-bar button pushes a second page onto the page stack.
        click(findAll(bar, LabeledButton.class).get(2));
        assertTrue(until(() -> GameAssets.pages.getStackSize() == 2, 5));
        MsgBoxPacket box = new MsgBoxPacket();
        box.text = "Сообщение сервера";
        box.buttons = new MsgBoxButton[] {new MsgBoxButton(1, "Ok", SignalColor.GREEN)};
        server.sendAll(box);
        assertTrue(until(() -> GameAssets.popups.getStackSize() == 1, 5));

        back();
        // The popup is gone at once on back, with no wait, and the page stack stays at two.
        assertEquals(0, GameAssets.popups.getStackSize());
        assertEquals(2, GameAssets.pages.getStackSize());
        back();
        assertTrue(until(() -> GameAssets.pages.getStackSize() == 1, 5));
        back();
        // With one page left, back leaves the game for the main screen, and a last back finishes
        // the activity.
        assertTrue(until(() -> GameAssets.screens.getCurrent() instanceof top.qualemex.goland.start.MainScreen, 5));
        back();
        assertTrue(activity.isFinishing());
    }
}
