/*
 * Opens Ратибор's conversation from the mail tab, then checks the requests the client sends and
 * what the screen shows: the three messages, and the unread badge gone.
 */
package app.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.google.gson.JsonObject;

import app.network.PacketSender;
import app.ui3.MailButton;
import top.qualemex.goland.logic.packets.DialogRequestPacket;
import top.qualemex.goland.logic.packets.MailThreadReadPacket;

/**
 * A thread's row opens the conversation: DialogRequest (id, 0, 20) and, as it had unread
 * mail, MailThreadRead; its messages show and the unread badge goes.
 */
public class ConversationTest extends MailBase {
    @Test
    public void aRowOpensTheConversationAndReadsIt() {
        enterGame();
        openMail();

        openConversation("Ратибор");

        assertTrue(until(() -> server.last(DialogRequestPacket.class) != null, 30));
        // Turning the packet into a gson tree checks the field names it is sent with: id,
        // fromIndex and count.
        JsonObject request = PacketSender.gson.toJsonTree(server.received().stream()
                .filter(p -> p instanceof DialogRequestPacket).findFirst().get()).getAsJsonObject();
        // 101 is Ратибор's id, the same id the online list asks for when his card is tapped.
        assertEquals(101, request.get("id").getAsLong());
        assertEquals(0, request.get("fromIndex").getAsInt());
        assertEquals(20, request.get("count").getAsInt());
        assertTrue(until(() -> server.last(MailThreadReadPacket.class) != null, 30));
        assertEquals(101, server.last(MailThreadReadPacket.class).id);
        assertTrue(until(() -> findText("Пойдёшь в лес?") != null && findText("Здравствуй") != null
                && findText("Привет!") != null, 30));
        // Waits until the MailButton no longer holds a label reading 1.
        assertTrue(until(() -> !labelIn(find(MailButton.class), "1"), 30));
    }
}
