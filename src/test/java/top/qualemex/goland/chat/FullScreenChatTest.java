/*
 * Types unsent text in the tavern chat and expands it to ChatScreen, which must now hold the same
 * chatPanel and the same text; a send from there must reach room 0 and show. A draft is then typed
 * in the full screen and the screen closed. The panel must be back under ChatRoomScreen with the
 * draft in the small input.
 */
package top.qualemex.goland.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import top.qualemex.goland.logic.packets.ChatMessage;
import top.qualemex.goland.resources.GameAssets;

/**
 * The chat's expand button opens it full screen with the same messages and the unsent
 * text; a message sent there goes to the room; closing hands the list and unsent text back.
 */
public class FullScreenChatTest extends SocialTest {
    @Test
    public void theExpandedChatSendsToTheRoomAndHandsBackTheText() {
        enterGame();
        ChatRoomScreen chat = openChat();
        type(chat.inputField.inputArea, "Из полного экрана");

        click(chat.openButton);

        assertTrue(until(() -> GameAssets.screens.getCurrent() instanceof ChatScreen, 30));
        ChatScreen full = (ChatScreen) GameAssets.screens.getCurrent();
        // within follows the parents of the one panel object, so this shows the list itself has
        // moved into the ChatScreen.
        assertTrue(within(chat.chatPanel, ChatScreen.class));
        assertEquals("Из полного экрана", full.input.getText());
        click(full.input.sendButton);
        assertTrue(until(() -> server.last(ChatMessage.class) != null, 30));
        assertEquals(0, server.last(ChatMessage.class).chatId);
        assertEquals("Из полного экрана", server.last(ChatMessage.class).message);
        assertTrue(until(() -> shown("Из полного экрана"), 30));

        type(full.input.inputArea, "черновик");
        click(full.closeButton);

        assertTrue(until(() -> !(GameAssets.screens.getCurrent() instanceof ChatScreen), 30));
        // The same panel object is found back under the room screen after closing.
        assertTrue(within(chat.chatPanel, ChatRoomScreen.class));
        assertEquals("черновик", chat.inputField.getText());
    }
}
