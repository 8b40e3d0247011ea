/*
 * Covers the three ranking tabs of the online panel: top players by level, the wall of glory by
 * tournament wins, and the clan list. Each test logs in, opens the panel through open and waits
 * for the matching request. It then reads the names off the PlayerCards, which clan rows also use.
 */
package app.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import app.ui3.RatingButton;
import quatania.ClanInfoPopup;
import top.qualemex.goland.GameTest;
import top.qualemex.goland.logic.packets.ClanInfoRequest;
import top.qualemex.goland.logic.packets.ClanListRequest;
import top.qualemex.goland.logic.packets.TopRequestPacket;

/**
 * The ranking tabs of the online panel.
 */
public class RankingTest extends GameTest {

    /** The top 100 by level. */
    @Test
    public void theTopTabShowsThePlayersByLevel() {
        open(ClanTab.TOP);
        // asked(false) passes over the online request, which uses the same TopRequestPacket type.
        assertTrue(until(() -> asked(false), 10));
        assertEquals(100, server.last(TopRequestPacket.class).count);
        assertTrue(until(() -> names().size() >= 4, 10));
        // Only the first four names are checked, since the top list may hold more than four.
        assertEquals(List.of("Забава", "Ратибор", "Добрыня", "hero"), names().subList(0, 4));
        assertTrue(findText("ТОП 100") != null);
    }

    /** The wall of glory, by tournament wins. */
    @Test
    public void theWallOfGloryShowsTheWinners() {
        open(ClanTab.GLORY);
        assertTrue(until(() -> asked(true), 10));
        assertTrue(until(() -> names().size() == 2, 10));
        assertEquals(List.of("Забава", "hero"), names());
        // Card 1 is hero, whose score label reads 2.
        assertEquals("2", cards().get(1).scoreLabel.getText().toString());
    }

    /** The clans by rating; a row opens the clan's info. */
    @Test
    public void theClanTabShowsTheClansAndOpensOne() {
        open(ClanTab.CLANS);
        assertTrue(until(() -> server.last(ClanListRequest.class) != null, 10));
        assertEquals(100, server.last(ClanListRequest.class).count);
        assertTrue(until(() -> names().size() == 2, 10));
        assertEquals(List.of("Стражи", "Вороны"), names());
        // On a clan row, infoLabel holds hero for the first clan, Стражи.
        assertEquals("hero", cards().get(0).infoLabel.getText().toString());

        click(cards().get(1));

        assertTrue(until(() -> server.last(ClanInfoRequest.class) != null, 10));
        // Вороны, the second row, has clanId 8.
        assertEquals(8, server.last(ClanInfoRequest.class).clanId);
        assertTrue(until(() -> find(ClanInfoPopup.class) != null, 10));
    }

    void open(ClanTab tab) {
        loginAs("hero", "secret");
        click(find(RatingButton.class));
        assertTrue(until(() -> find(OnlinePanel.class) != null, 10));
        for (ClanMenuButton button : findAll(ClanMenuButton.class)) {
            if (button.tab == tab) click(button);
        }
        // the engine stand-in lays nothing out: the list gets the height a layout would give it
        find(SwipeDismissTable.class).x1(300, 600);
    }

    boolean asked(boolean tournament) {
        TopRequestPacket request = server.last(TopRequestPacket.class);
        // Top and glory requests both have online false and differ only in tournament; the online
        // tab's request has online true.
        return request != null && !request.online && request.tournament == tournament;
    }

    List<PlayerCard> cards() {
        return findAll(PlayerCard.class);
    }

    List<String> names() {
        return cards().stream().map(card -> card.nameLabel.getText().toString()).toList();
    }
}
