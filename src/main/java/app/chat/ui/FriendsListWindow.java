package app.chat.ui;

import org.greenrobot.eventbus.Subscribe;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.ContactListPacket;
import top.qualemex.goland.logic.packets.ContactPacket;
import top.qualemex.goland.logic.packets.ContactsRequestPacket;

public class FriendsListWindow extends PagedMessageList {
    @Override
    protected void loadMore(int offset, int limit) {
        AppState.connection.send(new ContactsRequestPacket(offset, limit, true));
    }

    @Override
    public String emptyText() {
        return "Ваш список друзей пока пуст";
    }

    @Subscribe
    public void onPacket(ContactPacket packet) {
        // Only contacts flagged as friends enter this list. Any other ContactPacket on the bus is
        // ignored.
        if (packet.isFriend()) {
            addContact(packet);
        }
    }

    @Subscribe
    public void onPacket(ContactListPacket packet) {
        // Only pages of the friends filter are applied, so the pages of the message list (the
        // same packet, not filtered) stay out of this list.
        if (packet.isFriends) {
            applyPage(packet);
        }
    }
}
