/*
 * Drives the game from a player's profile to a chat. After entering the game and opening the chat,
 * the test opens the profile of player 103 from a chip and taps its write button. It then checks
 * that the server gets a dialog request for that id, that a chat screen titled with the player's
 * name appears, and that text typed there goes out as mail to the same id.
 */
package app.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.network.PacketSender;
import top.qualemex.goland.logic.packets.DialogRequestPacket;
import top.qualemex.goland.logic.packets.MailSend;

/**
 * "Написать игроку" in a profile opens the conversation with that player (DialogRequest)
 * and a message typed there goes to them (MailSend).
 */
public class WriteToPlayerTest extends MailBase {
    @Test
    public void theProfileOpensAConversationWithThePlayer() {
        enterGame();
        openChat();
        openProfileFromChip(103);
        assertTrue(until(() -> findText("Написать") != null, 30));

        click(findText("Написать"));

        assertTrue(until(() -> find(ChatScreen.class) != null, 30));
        assertTrue(until(() -> server.last(DialogRequestPacket.class) != null, 30));
        // The packet is turned into a JSON tree with PacketSender's Gson, so the id is read under
        // the field name Gson writes.
        assertEquals(103, PacketSender.gson.toJsonTree(server.last(DialogRequestPacket.class)).getAsJsonObject().get("id").getAsLong());
        ChatScreen screen = find(ChatScreen.class);
        assertEquals("Забава", screen.chatInfo.name);
        say(screen.chatInput, "Привет, Забава");
        assertTrue(until(() -> server.last(MailSend.class) != null, 30));
        assertEquals(103, server.last(MailSend.class).id);
        assertEquals("Привет, Забава", server.last(MailSend.class).text);
    }
}
