/*
 * Opens player 103's profile from a chat chip, presses the friendship offer, and then checks both
 * sides. The server must receive a FriendRequest for id 103, the client's friends list must reach
 * two entries, and the server's friend set under key 1 must contain 103.
 */
package app.ui.equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import top.qualemex.goland.chat.SocialTest;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.FriendRequest;

/**
 * "Предложить дружбу" in another player's profile sends FriendRequest; the player (online)
 * accepts, and the friends list gets them.
 */
public class FriendOfferTest extends SocialTest {
    @Test
    public void anOfferOfFriendshipIsSent() {
        enterGame();
        openChat();
        openProfileFromChip(103);
        // The search uses only the first word because the button's label spans two lines
        // ("Предложить\nдружбу"), as ProfileTest checks.
        assertTrue(until(() -> findText("Предложить") != null, 30));

        click(findText("Предложить"));

        assertTrue(until(() -> server.last(FriendRequest.class) != null, 30));
        assertEquals(103, server.last(FriendRequest.class).id);
        // The count of 2 waits for the accepted friend to join whatever the friends list already
        // held after entering the game.
        assertTrue(until(() -> AppState.connection.getSession().getLogic().getFriends().size() == 2, 30));
        assertTrue(server.chat.friends.get(1).contains(103));
    }
}
