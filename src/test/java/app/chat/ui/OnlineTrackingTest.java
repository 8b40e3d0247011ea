/*
 * Follows the online state of contacts in the client's OnlineRegistry and in the friends tab's
 * online dot, while the server switches Велемир (id 102) online and back offline.
 */
package app.chat.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.OnlineRegistry;

/**
 * After login OnlineContacts tells which contacts are online; a ContactStatus follows a
 * friend coming online or going offline, and the rows show it.
 */
public class OnlineTrackingTest extends MailBase {
    @Test
    public void theOnlineDotsFollowTheContacts() {
        enterGame();
        OnlineRegistry registry = AppState.connection.getSession().getLogic().getOnlineRegistry();
        assertTrue(until(() -> registry.isOnline(101), 30));
        assertFalse(registry.isOnline(102));
        openMail();
        tab(ClanTab.FRIENDS);
        assertTrue(until(() -> row("Велемир") != null, 30));
        assertFalse(visible(row("Велемир").onlineImage));

        server.chat.setOnline(102, true);

        assertTrue(until(() -> registry.isOnline(102), 30));
        // The tab is picked again, which also lays out the list afresh, before the dot is checked.
        tab(ClanTab.FRIENDS);
        assertTrue(until(() -> row("Велемир") != null && visible(row("Велемир").onlineImage), 30));
        server.chat.setOnline(102, false);
        assertTrue(until(() -> !registry.isOnline(102), 30));
    }
}
