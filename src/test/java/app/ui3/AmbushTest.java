/*
 * From the village, moves to the forest, sets an ambush with the GrabButton, then cancels it.
 * After the start packet the client must show HuntWaitScreen with the waiting text, and the server
 * must hold exactly one ambush. After the cancel packet the client returns to LocationPage and the
 * server's ambush list is empty.
 */
package app.ui3;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.screens.HuntWaitScreen;
import top.qualemex.goland.GameTest;
import top.qualemex.goland.logic.packets.ClanRobberyCancel;
import top.qualemex.goland.logic.packets.ClanRobberyStart;
import top.qualemex.goland.resources.GameAssets;

/**
 * Set an ambush where monsters roam, and cancel it.
 */
public class AmbushTest extends GameTest {

    @Test
    public void setsAnAmbushAndCancelsIt() {
        loginAs("hero", "secret");
        assertTrue(until(() -> findText("Лес") != null, 10));
        click(findText("Лес"));
        // The GrabButton appears only once the forest is shown, so the wait covers the move as
        // well.
        assertTrue("the ambush is offered in the forest", until(() -> find(GrabButton.class) != null, 10));
        click(find(GrabButton.class));
        assertTrue(until(() -> server.last(ClanRobberyStart.class) != null
                && GameAssets.pages.getCurrent() instanceof HuntWaitScreen && findText("дерево") != null, 10));
        assertTrue(server.fights.ambushes.size() == 1);
        click(findText("Отменить"));
        assertTrue(until(() -> server.last(ClanRobberyCancel.class) != null, 5));
        // The wait needs both the client's page change and the server's empty ambush list, so it
        // does not pass on the cancel packet alone.
        assertTrue(until(() -> GameAssets.pages.getCurrent() instanceof LocationPage && server.fights.ambushes.isEmpty(), 10));
    }
}
