/*
 * Checks the request for older messages sent once the tavern chat's first 15 messages are laid
 * out: room 0, fromIndex 6, count 15. After the answer, the model's first index falls to -5, so
 * older messages take indexes below the earlier ones. Jumping there must show messages 1 and 5.
 */
package top.qualemex.goland.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import top.qualemex.goland.logic.packets.ChatRequest;

/**
 * Reading up to the oldest of the 15 loaded messages asks for older ones (ChatRequest
 * from the oldest id, 15); the server's older messages go in front of the list.
 */
public class OlderMessagesTest extends SocialTest {
    @Test
    public void theTopOfTheListLoadsOlderMessages() {
        enterGame();
        ChatRoomScreen chat = openChat();

        assertTrue(until(() -> server.last(ChatRequest.class) != null, 30));
        ChatRequest request = server.last(ChatRequest.class);
        assertEquals(0, request.chatId);
        assertEquals(6, request.fromIndex);
        assertEquals(15, request.count);
        assertTrue(until(() -> chat.chatPanel.chatModel.getFirstIndex() == -5, 30));
        // The list is jumped rather than scrolled, and two frames follow so views exist for those
        // indexes.
        chat.chatPanel.messageList.jumpToIndex(-5);
        frames(2);
        assertTrue(shown("Сообщение 1"));
        assertTrue(shown("Сообщение 5"));
    }
}
