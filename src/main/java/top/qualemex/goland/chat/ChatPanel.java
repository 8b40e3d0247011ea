/*
 * Shows the message list for one room: a MessageBuffer displayed through a ChatListAdapter inside
 * a VirtualListPane. The constructor registers the panel on the event bus; unregister undoes that
 * and disposes the buffer. switchRoom sends a stop packet, resets the buffer to the new room,
 * requests history and scrolls to the end. Both subscribers scroll to the end only when the view
 * is already near the newest message.
 */
package top.qualemex.goland.chat;

import com.badlogic.gdx.scenes.scene2d.ui.Container;

import org.greenrobot.eventbus.Subscribe;

import app.screens2.VirtualListPane;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.ChatMessage;
import top.qualemex.goland.logic.packets.ChatStart;
import top.qualemex.goland.logic.packets.ChatStopPacket;
import top.qualemex.goland.logic.packets.ChatUserListRequestPacket;
import top.qualemex.goland.resources.EventBusLogger;

public class ChatPanel extends Container {

    int roomId;
    MessageBuffer chatModel;
    ChatListAdapter listAdapter;
    VirtualListPane messageList;

    public void switchRoom(int roomId) {
        // The stop packet goes out while roomId still holds the old room.
        leaveRoom();
        this.roomId = roomId;
        chatModel.reset(roomId);
        requestHistory();
        messageList.scrollToEnd();
    }

    public void requestHistory() {
        // Asks for the room with a count of 15 and then for its user list; both use the current
        // roomId, so switchRoom must assign it first.
        AppState.connection.send(new ChatStart(roomId, 15));
        AppState.connection.send(new ChatUserListRequestPacket(roomId));
    }

    public void unregister() {
        EventBusLogger.unregister2(this);
        chatModel.dispose();
    }

    public void leaveRoom() {
        AppState.connection.send(new ChatStopPacket());
    }

    public ChatPanel(int roomId) {
        this.roomId = roomId;
        this.chatModel = new MessageBuffer(roomId);
        this.listAdapter = new ChatListAdapter(chatModel);
        this.messageList = new VirtualListPane(listAdapter, 1, 3);
        messageList.setFillEmpty(true);
        messageList.setAutoFill(false);
        r2();
        F2(messageList);
        EventBusLogger.register2(this);
    }

    @Subscribe
    public void onMessageEvent(MessageChangedEvent event) {
        // follow new messages only when the list is already near its end
        if (messageList.getLastVisibleIndex() > chatModel.getLastIndex() - 3) {
            messageList.scrollToEnd();
        }
    }

    @Subscribe
    public void onPacket(ChatMessage cm) {
        // Only non-update packets flagged as a page can scroll. E.g. with last index 40, a last
        // visible index of 38 passes (38 > 37) and 37 does not.
        if (cm.update == null) {
            Boolean page = cm.page;
            if (page != null && page && messageList.getLastVisibleIndex() > chatModel.getLastIndex() - 3) {
                messageList.scrollToEnd();
            }
        }
    }
}
