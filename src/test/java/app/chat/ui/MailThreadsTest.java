/*
 * Fills the server with twelve read threads, then checks the mail badge and Ратибор's row with its
 * unread count, last message and online dot. It also checks the request for the second page once
 * the list is scrolled to its end.
 */
package app.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.google.gson.JsonObject;

import app.network.PacketSender;
import app.ui3.MailButton;
import server.Hero;
import top.qualemex.goland.logic.packets.ContactsRequestPacket;

/**
 * The mail tab shows the unread badge and the threads, newest first, with their unread
 * counts and online dots; reading near the end of a page asks for the next (ContactsRequest).
 */
public class MailThreadsTest extends MailBase {
    @Test
    public void theMailTabListsTheThreadsPageByPage() {
        for (int i = 0; i < 12; i++) {
            server.world.heroes.put(300 + i, new Hero(300 + i, "Путник " + i));
            // Thread i is i + 1 days old (86400000 ms a day), so the added threads run from one to
            // twelve days back. Clearing unread means they add nothing to the badge.
            server.chat.mail(300 + i, 1, "Здравствуй", System.currentTimeMillis() - 86400000L * (i + 1)).unread = false;
        }
        enterGame();
        assertTrue(until(() -> labelIn(find(MailButton.class), "1"), 30));

        openMail();

        assertTrue(until(() -> row("Ратибор") != null, 30));
        ConversationItem ratibor = row("Ратибор");
        assertEquals("1", ratibor.countLabel.getText().toString());
        assertEquals("Пойдёшь в лес?", ratibor.titleLabel.getText().toString());
        assertTrue(visible(ratibor.onlineImage));
        // scrolled to the end of the first page
        find(MailPanel.class).chatList.scrollToEnd();
        assertTrue(until(() -> server.last(ContactsRequestPacket.class) != null, 30));
        JsonObject request = PacketSender.gson.toJsonTree(server.last(ContactsRequestPacket.class)).getAsJsonObject();
        // The first page held 10 threads, so the next request starts at index 10 and asks for
        // another 10.
        assertEquals(10, request.get("fromIndex").getAsInt());
        assertEquals(10, request.get("count").getAsInt());
        assertEquals(false, request.get("filterFriends").getAsBoolean());
        MessageList list = (MessageList) top.qualemex.goland.logic.AppState.connection.getSession().getLogic().getContacts();
        // 13 contacts once the second page arrives: the 10 of the first page and 3 more.
        assertTrue(until(() -> list.size() == 13, 30));
    }
}
