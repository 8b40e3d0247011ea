/*
 * Holds one chat's messages, filled by DialogPacket pages and MailThreadAdd events; binding the
 * oldest held message asks the server for the next page.
 */
package app.chat.ui;

import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import top.qualemex.goland.logic.packets.DialogPacket;
import top.qualemex.goland.logic.packets.DialogRequestPacket;
import top.qualemex.goland.logic.packets.LastMessage;
import top.qualemex.goland.logic.packets.MailThreadAdd;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.resources.EventBusLogger;

public class MessageHistory implements Disposable {

	/**
	 * Set once, from the first page's size minus one. For example, a first page of 20 gives 19 and
	 * a getFirstIndex of 0; a second page of 20 then makes getFirstIndex -20 while getCount stays
	 * 20.
	 */
	int lastIndex = -1;
	int loadedCount;
	long chatId;
	// newest message first; list index i maps to message index lastIndex - i
	List messages = new ArrayList();

	public MessageHistory(long chatId) {
		this.chatId = chatId;
		EventBusLogger.register2(this);
	}

	private void requestMoreIfNeeded() {
		// Sends only when the held count has grown since the last request, so each offset is asked
		// for once; after a first page of 20 the request uses offset 20.
		if (messages.size() > loadedCount) {
			loadedCount = messages.size();
			AppState.connection.send(new DialogRequestPacket(chatId, loadedCount, 20));
		}
	}

	@Override
	public void dispose() {
		EventBusLogger.unregister2(this);
	}

	public LastMessage getMessage(int index) {
		if (index == getFirstIndex()) {
			requestMoreIfNeeded();
		}
		return (LastMessage) messages.get(lastIndex - index);
	}

	public int getFirstIndex() {
		return lastIndex - messages.size() + 1;
	}

	@Subscribe
	public void onPacket(DialogPacket packet) {
		if (lastIndex < 0) {
			lastIndex = packet.mailMessages.size() - 1;
		}
		messages.addAll(packet.mailMessages);
	}

	public int getCount() {
		return lastIndex + 1;
	}

	@Subscribe
	public void onPacket(MailThreadAdd event) {
		if (chatId == event.id) {
			LastMessage last = event.mail;
			if (last != null) {
				// Inserting at the front and raising lastIndex together keeps every older message
				// at its index and leaves getFirstIndex unchanged.
				messages.add(0, last);
				lastIndex++;
			}
		}
	}
}
