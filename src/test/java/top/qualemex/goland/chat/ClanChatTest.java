package top.qualemex.goland.chat;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.ChatStart;
import top.qualemex.goland.logic.packets.PacketType;

/**
 * Job 5.10: a clan member's chat has the "клан" tab; it switches to the clan room (5) and shows
 * its messages.
 */
public class ClanChatTest extends SocialTest {
    @Test
    public void clanTabShowsTheClanRoom() {
        enterGame();
        assertTrue(until(() -> AppState.connection.getPacketRegistry().getPacket(PacketType.LAND_OWN_LIST) != null, 10));
        ChatScreen2 chat = openChat();
        click((ToggleImageButton) chat.tabBar.tabButtons.get(1));

        assertTrue(until(() -> server.last(ChatStart.class) != null && server.last(ChatStart.class).chatId == 5, 10));
        assertTrue(until(() -> AppState.connection.getPacketRegistry().getPacket(PacketType.CHAT_USERLIST) != null
                && ((top.qualemex.goland.logic.packets.ChatUserListPacket) AppState.connection.getPacketRegistry().getPacket(PacketType.CHAT_USERLIST)).chatId == 5, 10));
        // the stand-in lays out only on a new size: the list is laid out again for the new room
        chat.chatPanel.messageList.x1(300, 601);
        frames(2);
        assertTrue(until(() -> shown("Сбор клана вечером"), 10));
    }
}
