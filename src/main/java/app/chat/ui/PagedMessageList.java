/*
 * Keeps contacts in a list sorted newest first, plus a map by id so that a repeated id replaces
 * its old entry. Pages arrive through applyPage and single updates through addContact. getItem
 * asks the subclass's loadMore for the next page when reading near the end. Subclasses receive
 * packets because the constructor registers on the event bus, and dispose unregisters.
 */
package app.chat.ui;

import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.qualemex.goland.logic.DateUtils;
import top.qualemex.goland.logic.packets.ContactListPacket;
import top.qualemex.goland.logic.packets.ContactPacket;
import top.qualemex.goland.resources.EventBusLogger;

public abstract class PagedMessageList implements Disposable {
	
	int totalCount;
	/**
	 * Holds the same packet objects as items, keyed by boxed id, so removal from items goes
	 * through the map's value.
	 */
	Map itemsById = new HashMap();
	List items = new ArrayList();
	boolean loading = false;

	public PagedMessageList() {
		EventBusLogger.register2(this);
	}

	public void removeById(long id) {
		if (itemsById.containsKey(id)) {
			items.remove(itemsById.remove(id));
		}
	}

	public int size() {
		return items.size();
	}

	// newest first
	protected void sortByTime() {
		Collections.sort(items, new Comparator() {
			public int compareTime(ContactPacket o1, ContactPacket o2) {
				// Larger dates come first; Collections.sort is stable, so equal dates keep their
				// insertion order.
				return o1.date > o2.date ? -1 : o1.date == o2.date ? 0 : 1;
			}

			@Override
			public int compare(Object o1, Object o2) {
				return compareTime((ContactPacket)o1, (ContactPacket)o2);
			}
		});
	}

	protected void addContact(ContactPacket packet) {
		if (itemsById.containsKey(packet.id)) {
			items.remove(itemsById.remove(packet.id));
		}
		items.add(packet);
		itemsById.put(packet.id, packet);
		sortByTime();
	}

	@Override
	public void dispose() {
		EventBusLogger.unregister2(this);
	}

	public ContactPacket getItem(int index) {
		// request the next page when nearing the end of the loaded items
		if (totalCount > items.size() && index >= items.size() - 4 && !loading) {
			loading = true;
			loadMore(items.size(), 10);
		}
		return (ContactPacket)items.get(index);
	}
	
	public ContactPacket createMessage(long id, String text) {
		// A new packet is returned without being added to items or itemsById.
		if (!itemsById.containsKey(id)) {
			ContactPacket packet = new ContactPacket();
			packet.id = id;
			packet.name = text;
			packet.date = DateUtils.now();
			return packet;
		}
		return (ContactPacket)itemsById.get(id);
	}

	protected abstract void loadMore(int offset, int limit);

	public abstract String emptyText();

	protected void applyPage(ContactListPacket packet) {
		// Each page replaces the total, and sorting runs once after the whole page is merged.
		totalCount = packet.total;
		loading = false;
		for (ContactPacket item : packet.items) {
			if (itemsById.containsKey(item.id)) {
				items.remove(itemsById.remove(item.id));
			}
			items.add(item);
			itemsById.put(item.id, item);
		}
		sortByTime();
	}
}
