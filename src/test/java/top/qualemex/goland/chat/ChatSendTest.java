/*
 * Sends one message from the tavern chat's input and checks what the server got: room 0 and the
 * typed text. It then checks that the echo shows and that the field empties. After that, input of
 * only spaces is sent, and the server must still hold exactly one ChatMessage.
 */
package top.qualemex.goland.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import top.qualemex.goland.logic.packets.ChatMessage;

/**
 * A message typed in the chat's input goes out with the send icon (ChatMessage to the
 * room) and shows when the server echoes it; blank input is not sent, and the field is cleared.
 */
public class ChatSendTest extends SocialTest {
    @Test
    public void theTypedMessageIsSentAndShown() {
        enterGame();
        ChatRoomScreen chat = openChat();

        type(chat.inputField.inputArea, "Привет всем");
        click(chat.inputField.sendButton);

        assertTrue(until(() -> server.last(ChatMessage.class) != null, 30));
        assertEquals(0, server.last(ChatMessage.class).chatId);
        assertEquals("Привет всем", server.last(ChatMessage.class).message);
        assertTrue(until(() -> shown("Привет всем"), 30));
        assertEquals("", chat.inputField.getText());

        type(chat.inputField.inputArea, "   ");
        click(chat.inputField.sendButton);
        // Ten frames give any packet from the second send time to reach the server before the
        // count.
        frames(10);
        // The count covers every packet received in the test, so 1 means only the first send
        // arrived.
        assertEquals(1, server.received().stream().filter(p -> p instanceof ChatMessage).count());
    }
}
