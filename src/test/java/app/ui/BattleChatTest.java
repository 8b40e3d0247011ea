/*
 * Enters a fight through the forest's monster row and the confirm button, then uses the battle's
 * ChatButton to open the ChatPanel, types a message and closes the chat again. Each step is
 * checked against the packets SocialTest's fake server receives and against what the client shows.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.prompt.ConfirmButton;
import app.ui3.MobRow;
import top.qualemex.goland.chat.SocialTest;
import top.qualemex.goland.logic.packets.ChatMessage;
import top.qualemex.goland.logic.packets.ChatStart;
import top.qualemex.goland.logic.packets.ChatStopPacket;
import top.qualemex.goland.resources.GameAssets;

/**
 * In a battle the chat button opens the battle chat (ChatStart), a message typed there goes to
 * the tavern and shows; the button again closes it (ChatStop).
 */
public class BattleChatTest extends SocialTest {
    @Test
    public void theBattleChatOpensSendsAndCloses() {
        enterGame();
        assertTrue(until(() -> findText("Лес") != null, 30));
        click(findText("Лес"));
        assertTrue(until(() -> find(MobRow.class) != null, 30));
        click(find(MobRow.class));
        assertTrue(until(() -> find(ConfirmButton.class) != null, 30));
        click(find(ConfirmButton.class));
        // The ChatButton appears once the battle is on screen.
        assertTrue(until(() -> find(ChatButton.class) != null, 30));

        click(find(ChatButton.class));

        assertTrue(until(() -> GameAssets.pages.getCurrent() instanceof ChatPanel, 30));
        assertTrue(until(() -> server.last(ChatStart.class) != null, 30));
        // Opening the battle chat asks for chat id 0 with a count of 0.
        assertEquals(0, server.last(ChatStart.class).chatId);
        assertEquals(0, server.last(ChatStart.class).count);
        ChatPanel panel = (ChatPanel) GameAssets.pages.getCurrent();
        // The chat scroll is laid out before typing into the input field.
        lay(panel.chatScroll);
        say(panel.inputField, "Бьюсь с волком");
        assertTrue(until(() -> server.last(ChatMessage.class) != null, 30));
        assertEquals(0, server.last(ChatMessage.class).chatId);
        assertEquals("Бьюсь с волком", server.last(ChatMessage.class).message);
        // shown passes only once the message is displayed, not merely sent.
        assertTrue(until(() -> shown("Бьюсь с волком"), 30));

        click(find(ChatButton.class));
        assertTrue(until(() -> server.last(ChatStopPacket.class) != null, 30));
        // Closing the chat keeps the button, so the battle chat can be opened again.
        assertNotNull(find(ChatButton.class));
    }
}
