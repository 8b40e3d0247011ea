/*
 * Opens the online tab through the rating button and checks the online request and the player
 * cards in level order. It also checks that tapping a card asks for that player's profile.
 */
package app.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.ui3.RatingButton;
import top.qualemex.goland.logic.packets.CharacterOtherRequest;
import top.qualemex.goland.logic.packets.TopRequestPacket;

/**
 * The online tab asks for who is online (TopRequest online) and lists them by level; a
 * row opens the player's profile.
 */
public class OnlineTest extends MailBase {
    @Test
    public void theOnlineTabListsThePlayersOnline() {
        enterGame();

        click(find(RatingButton.class));

        assertTrue(until(() -> find(OnlinePanel.class) != null, 30));
        assertTrue(until(() -> server.last(TopRequestPacket.class) != null, 30));
        assertTrue(server.last(TopRequestPacket.class).online);
        OnlinePanel panel = find(OnlinePanel.class);
        // The three entries reach listPanel first; the cards are counted only after rankingPane
        // has been passed to lay.
        assertTrue(until(() -> panel.listPanel.size() == 3, 30));
        lay(panel.rankingPane);
        assertTrue(until(() -> names().size() == 3, 30));
        assertEquals(List.of("Забава", "Ратибор", "hero"), names());
        // Card 1 is Ратибор, second by level, so the profile request carries 101.
        click(findAll(PlayerCard.class).get(1));
        assertTrue(until(() -> server.last(CharacterOtherRequest.class) != null, 30));
        assertEquals(101, server.last(CharacterOtherRequest.class).characterId);
    }

    List<String> names() {
        List<String> names = new ArrayList<>();
        for (PlayerCard card : findAll(PlayerCard.class)) names.add(card.nameLabel.getText().toString());
        return names;
    }
}
