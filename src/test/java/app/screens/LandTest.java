/*
 * Builds on ClanGameTest's fake server with its clans and lands. openSwamp has the server push the
 * land list to the first client, then taps the swamp entry and waits for the land's ArenaScreen.
 * The tests check the LandRequest and LandActionPacket the server receives, the server's
 * registration set for the swamp, and what the client shows. The last test feeds a bare
 * ClanFightCard a LandPacket that has only a time.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.chat.ui.ClanGameTest;
import app.ui3.ClanFightCard;
import server.ClanArea;
import top.qualemex.goland.logic.packets.LandActionPacket;
import top.qualemex.goland.logic.packets.LandPacket;
import top.qualemex.goland.logic.packets.LandRequest;
import top.qualemex.goland.resources.GameAssets;

/**
 * The lands open for capture: their list and a land's view with registration.
 */
public class LandTest extends ClanGameTest {
    /**
     * The hero stands in the forest, another land.
     */
    @Override
    protected void beforeLaunch() {
        server.world.heroes.get(1).locationId = ClanArea.FOREST;
    }

    /**
     * Opens the land list (sent when the day's registration opens) and taps the swamp.
     */
    void openSwamp() {
        // clients().get(0) is the first connected client, the one under test.
        server.clans.sendLandList(server.clients().get(0));
        // The list must be the current page before its swamp entry can be tapped.
        assertTrue(until(() -> GameAssets.pages.getCurrent() instanceof LandListScreen, 30));
        assertNotNull(findText("Лес"));
        click(findText("Болото"));
        assertTrue(until(() -> find(ArenaScreen.class) != null, 30));
    }

    /**
     * The land list shows the lands; a tap asks for the land and shows it: its owner
     * and the registration for the selection.
     */
    @Test
    public void landListOpensALand() {
        enterGame();
        openSwamp();
        // server.received() keeps every packet, so anyMatch finds the swamp request whatever came
        // after it.
        assertTrue(server.received().stream().anyMatch(p -> p instanceof LandRequest && ((LandRequest) p).landId == ClanArea.SWAMP));
        assertNotNull(findText("Стражи"));
        assertNotNull(findText("Регистрация на отбор"));
        assertNotNull(findText("нет бойцов"));

        // A land whose next time is not known yet is shown all the same.
        LandPacket selection = new LandPacket();
        // time is left at its default; state 2 must still show as the selection.
        selection.loc = ClanArea.SWAMP;
        selection.state = 2;
        server.sendAll(selection);
        assertTrue(until(() -> findExact("Отбор") != null, 10));
    }

    /**
     * "Регистрация" registers the hero for the land's selection and closes the list;
     * the land then lists him and "Выход" takes him off.
     */
    @Test
    public void registerForALandAndLeave() {
        enterGame();
        openSwamp();
        click(findExact("Регистрация"));
        assertTrue(until(() -> server.last(LandActionPacket.class) != null, 30));
        // Action 1 registers; leaving below sends action 2.
        assertEquals(1, server.last(LandActionPacket.class).action);
        assertTrue(until(() -> find(LandListScreen.class) == null, 30));
        // 1 is the key of the hero under test in server.world.heroes.
        assertTrue(server.clans.lands.get(ClanArea.SWAMP).registered.contains(1));

        // The list closed after registering, so it is opened again to see the land with the hero
        // listed.
        openSwamp();
        assertTrue(until(() -> findExact("Выход") != null, 30));
        assertNotNull(findText("hero"));
        click(findExact("Выход"));
        // last() returns the newest LandActionPacket, so this waits for the leave rather than
        // matching the earlier register.
        assertTrue(until(() -> server.last(LandActionPacket.class).action == 2, 30));
        assertTrue(until(() -> server.clans.lands.get(ClanArea.SWAMP).registered.isEmpty(), 30));
    }

    /**
     * The clan fight card shows the capture's day from a land packet with a time but no state.
     */
    @Test
    public void theFightCardShowsTheDayOfALandWithoutState() {
        // In the village, no land: the card's own request stays unanswered.
        server.world.heroes.get(1).locationId = 1;
        enterGame();
        // The card is never put on a stage; the test reads its texts directly once the land packet
        // has arrived.
        ClanFightCard card = new ClanFightCard();
        LandPacket land = new LandPacket();
        // Three days in milliseconds, 3 × 86,400,000 = 259,200,000 ahead of now, which the card
        // must show as 3 days.
        land.time = System.currentTimeMillis() + 3 * 86400000L;
        server.sendAll(land);
        assertTrue(until(() -> texts(card).contains("захват через 3 дн."), 30));
    }
}
