/*
 * Checks that the friends tab shows only friends and that tapping Велемир asks for conversation
 * 102.
 */
package app.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.network.PacketSender;
import top.qualemex.goland.logic.packets.DialogRequestPacket;

/**
 * The mail panel's friends tab lists the friends (only them); a friend's row opens the
 * conversation with them.
 */
public class FriendsListTest extends MailBase {
    @Test
    public void theFriendsTabListsTheFriends() {
        enterGame();
        openMail();

        tab(ClanTab.FRIENDS);

        assertTrue(until(() -> row("Велемир") != null, 30));
        // Ратибор has a thread in the mail tab but is not a friend, so his row must be absent
        // here.
        assertNull(row("Ратибор"));
        assertTrue(findText("Друзья") != null);
        openConversation("Велемир");
        assertTrue(until(() -> server.last(DialogRequestPacket.class) != null, 30));
        assertEquals(102, PacketSender.gson.toJsonTree(server.last(DialogRequestPacket.class)).getAsJsonObject().get("id").getAsLong());
    }
}
