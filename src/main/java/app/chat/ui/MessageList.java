/*
 * Contact list for non-friend conversations. Single ContactPacket updates are merged,
 * ContactListPacket pages are applied only when isFriends is false, and more pages are requested
 * with the friends flag false. Its empty text reads "Your message list is still empty".
 */
package app.chat.ui;

import org.greenrobot.eventbus.Subscribe;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.ContactListPacket;
import top.qualemex.goland.logic.packets.ContactPacket;
import top.qualemex.goland.logic.packets.ContactsRequestPacket;

public class MessageList extends PagedMessageList {

	@Subscribe
	public void onPacket(ContactPacket packet) {
		addContact(packet);
	}

	@Subscribe
	public void onPacket(ContactListPacket packet) {
		if (!packet.isFriends) {
			applyPage(packet);
		}
	}

	@Override
	protected void loadMore(int offset, int limit) {
		AppState.connection.send(new ContactsRequestPacket(offset, limit, false));
	}

	@Override
	public String emptyText() {
		return "Ваш список сообщений пока пуст";
	}

}
