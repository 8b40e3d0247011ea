/*
 * Drives the fights page, reached through the bottom bar, against the test server's fight state. A
 * public duel with an empty queue leads to the waiting page, and back cancels it. A rival already
 * queued makes the duel start at once. A gathering duel created on the server is found in the
 * fight list, opened and joined.
 */
package app.fights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.screens.WaitingScreen;
import app.ui.BottomBarPanel;
import app.ui3.FightsButton;
import server.Hero;
import top.qualemex.goland.GameTest;
import top.qualemex.goland.logic.packets.DuelsCancelRequestPacket;
import top.qualemex.goland.logic.packets.FightDetailingRequest;
import top.qualemex.goland.logic.packets.FightJoinPacket;
import top.qualemex.goland.logic.packets.FightListRequestPacket;
import top.qualemex.goland.logic.packets.PublicDuelStart;
import top.qualemex.goland.resources.GameAssets;

/**
 * Waiting for a duel opponent and cancelling, starting a duel, and browsing and joining fights,
 * from the fights page of the bottom bar.
 */
public class FightsScreenTest extends GameTest {
    /**
     * A second hero, id 2, whom the tests put in the duel queue or make the owner of a gathering
     * duel.
     */
    final Hero rival = new Hero(2, "Ратмир");

    void openFights() {
        loginAs("hero", "secret");
        click(find(FightsButton.class));
        // The wait for the page lets later clicks land on the fights page and not on the location.
        assertTrue("the fights page", until(() -> GameAssets.pages.getCurrent() instanceof FightsScreen, 10));
    }

    @Test
    public void waitsForAnOpponentAndCancels() {
        openFights();
        click(findText("Дуэль"));
        assertTrue(until(() -> server.last(PublicDuelStart.class) != null
                && GameAssets.pages.getCurrent() instanceof WaitingScreen && findText("Ожидание") != null, 10));
        // Back on the waiting page must send a cancel request and leave the server's queue empty.
        back();
        assertTrue(until(() -> server.last(DuelsCancelRequestPacket.class) != null, 5));
        assertTrue("back at the location", until(() -> GameAssets.pages.getCurrent() instanceof app.ui3.LocationPage, 10));
        assertTrue(server.fights.duelQueue.isEmpty());
    }

    @Test
    public void aPublicDuelStartsWithTheWaitingRival() {
        // Queued before login, so the duel request finds an opponent at once.
        server.fights.duelQueue.add(rival);
        openFights();
        click(findText("Дуэль"));
        assertTrue("the duel's battle page", until(() -> GameAssets.pages.getCurrent() instanceof BottomBarPanel
                && findText("Ратмир") != null, 10));
        // A duel that starts at once sends no cancel request.
        assertNull(server.last(DuelsCancelRequestPacket.class));
    }

    @Test
    public void joinsAFightFromTheList() {
        // The fight id is taken before login to compare with the join packet's fightId.
        long fightId = server.fights.gatheringDuel(rival).id;
        openFights();
        click(findText("Заявки на бой"));
        assertTrue(until(() -> server.last(FightListRequestPacket.class) != null && findText("Ратмир") != null, 10));
        click(findText("Ратмир"));
        assertTrue("the fight's page", until(() -> server.last(FightDetailingRequest.class) != null
                && findText("Вступить в бой") != null, 10));
        click(findText("Вступить в бой"));
        assertTrue(until(() -> server.last(FightJoinPacket.class) != null, 5));
        assertEquals(fightId, server.last(FightJoinPacket.class).fightId);
        // Joining ends on the battle page under the bottom bar.
        assertTrue(until(() -> GameAssets.pages.getCurrent() instanceof BottomBarPanel, 10));
    }
}
