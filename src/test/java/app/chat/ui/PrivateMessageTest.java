/*
 * Sends a message typed in Ратибор's conversation and checks the MailSend packet and the message's
 * arrival at the end of the history.
 */
package app.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import top.qualemex.goland.logic.packets.MailSend;

/**
 * A message typed in the conversation goes out as MailSend (id, text); the server's
 * MailThreadAdd puts it at the end of the conversation.
 */
public class PrivateMessageTest extends MailBase {
    @Test
    public void theTypedMessageIsSentAndShown() {
        enterGame();
        openMail();
        ChatScreen screen = openConversation("Ратибор");
        assertTrue(until(() -> findText("Пойдёшь в лес?") != null, 30));

        say(screen.chatInput, "Пойду, жди у ворот");

        assertTrue(until(() -> server.last(MailSend.class) != null, 30));
        assertEquals(101, server.last(MailSend.class).id);
        assertEquals("Пойду, жди у ворот", server.last(MailSend.class).text);
        // The conversation held three messages, so the sent one makes 4.
        assertTrue(until(() -> screen.history.getCount() == 4, 30));
        assertTrue(until(() -> findText("Пойду, жди у ворот") != null, 30));
    }
}
