/*
 * Breaks a friendship from a friend's profile, then checks the client's friends list and the
 * server's friend sets in both directions.
 */
package app.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.ui.equipment.ProfileDialog;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.FriendRemove;
import top.qualemex.goland.resources.GameAssets;

/**
 * From a friend's conversation the header opens their profile; "Разорвать дружбу" sends
 * FriendRemove and takes them off the friends list.
 */
public class FriendRemoveTest extends MailBase {
    @Test
    public void breakingAFriendshipTakesTheFriendOffTheList() {
        enterGame();
        openMail();
        tab(ClanTab.FRIENDS);
        ChatScreen screen = openConversation("Велемир");
        // The tap goes to y0 of the header label named Велемир, and the profile popup is expected
        // after it.
        click(labelOf(screen, "Велемир").y0());
        assertTrue(until(() -> GameAssets.popups.getCurrent() instanceof ProfileDialog, 30));
        assertTrue(until(() -> findText("Разорвать") != null, 30));

        click(findText("Разорвать"));

        assertTrue(until(() -> server.last(FriendRemove.class) != null, 30));
        assertEquals(102, server.last(FriendRemove.class).userId);
        // Checked once, without waiting, straight after the server has received FriendRemove.
        assertEquals(0, AppState.connection.getSession().getLogic().getFriends().size());
        // The server keeps a friend set per id; 1 is the hero and 102 is Велемир, and the link
        // must be gone in both directions.
        assertTrue(until(() -> !server.chat.friends.get(1).contains(102), 30));
        assertFalse(server.chat.friends.get(102).contains(1));
    }
}
