/*
 * Taps message 20 in the tavern chat and checks that the server got a profile request for
 * character 103. It then uses the profile's reply button. The dialog must close, and the chat
 * input must hold the owner's name followed by a comma and a space.
 */
package top.qualemex.goland.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.ui.equipment.ProfileDialog;
import top.qualemex.goland.logic.packets.CharacterOtherRequest;
import top.qualemex.goland.resources.GameAssets;

/**
 * A tapped chat message opens its owner's profile; "Ответить в чате" closes it and starts
 * a reply in the chat's input ("owner, ").
 */
public class ReplyTest extends SocialTest {
    @Test
    public void replyPrefillsTheOwnersName() {
        enterGame();
        ChatRoomScreen chat = openChat();
        assertTrue(until(() -> shown("Сообщение 20"), 30));

        tapMessage("Сообщение 20");

        assertTrue(until(() -> server.last(CharacterOtherRequest.class) != null, 30));
        assertEquals(103, server.last(CharacterOtherRequest.class).characterId);
        assertTrue(until(() -> GameAssets.popups.getCurrent() instanceof ProfileDialog, 30));
        assertTrue(until(() -> findText("Ответить в чате") != null, 30));
        click(findText("Ответить в чате"));
        // find only sees visible actors, so this waits until the dialog is gone from the visible
        // tree.
        assertTrue(until(() -> find(ProfileDialog.class) == null, 30));
        assertEquals("Забава, ", chat.inputField.getText());
    }
}
