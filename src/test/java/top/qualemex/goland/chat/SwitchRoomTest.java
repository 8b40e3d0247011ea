/*
 * Checks the switch to the clan room. The chat must show two ToggleImageButtons, and the second
 * one moves the client to room 5. The server must then have a ChatStopPacket, a ChatStart for room
 * 5 with count 15 and a user list request for 5. The tab label must read "клан", the model must
 * end at index 1, and the clan's message must show while tavern message 20 does not.
 */
package top.qualemex.goland.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import top.qualemex.goland.logic.packets.ChatStart;
import top.qualemex.goland.logic.packets.ChatStopPacket;
import top.qualemex.goland.logic.packets.ChatUserListRequestPacket;

/**
 * A clan member's chat has the tavern and clan tabs; the clan tab leaves the tavern
 * (ChatStop), joins room 5 (ChatStart, user list) and shows the clan's messages; sends follow it.
 */
public class SwitchRoomTest extends SocialTest {
    @Test
    public void theClanTabSwitchesToTheClanRoom() {
        enterGame();
        ChatRoomScreen chat = openChat();
        assertEquals(2, findAll(ToggleImageButton.class).size());
        // The older tavern messages have come, so none is read into the clan room.
        assertTrue(until(() -> chat.chatPanel.chatModel.getFirstIndex() == -5, 30));

        click(findAll(ToggleImageButton.class).get(1));

        // server.last(ChatStart.class) is dereferenced directly, so a ChatStart must already be on
        // record when the wait begins.
        assertTrue(until(() -> server.last(ChatStart.class).chatId == 5, 30));
        assertTrue(server.last(ChatStopPacket.class) != null);
        assertEquals(15, server.last(ChatStart.class).count);
        assertTrue(until(() -> server.last(ChatUserListRequestPacket.class).id == 5, 30));
        assertEquals("клан", chat.tabLabel.getText().toString());
        // The list is laid out again only after the clan room's messages are in the model.
        assertTrue(until(() -> chat.chatPanel.chatModel.getLastIndex() == 1, 30));
        lay(chat.chatPanel.messageList);
        assertTrue(until(() -> shown("Сбор клана вечером"), 30));
        assertTrue(!shown("Сообщение 20"));
    }
}
