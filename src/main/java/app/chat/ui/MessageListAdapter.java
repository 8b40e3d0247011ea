/*
 * Maps a MessageHistory onto pooled actors. Indices below getCount are messages and one extra
 * index at the end is a spacer. The preload count is the history's first index, which goes
 * negative as older pages arrive.
 */
package app.chat.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

import app.screens2.ActorPool;
import top.qualemex.goland.chat.SpacingGroup;

public class MessageListAdapter extends ActorPool {

	MessageHistory history;

	public MessageListAdapter(MessageHistory history) {
		this.history = history;
	}

	@Override
	public Actor createActor(String key) {
		return "item".equals(key) ? new MessageItem() : new SpacingGroup();
	}

	@Override
	public String keyFor(int index) {
		return index < history.getCount() ? "item" : "space";
	}

	@Override
	public int getPreloadCount() {
		return history.getFirstIndex();
	}

	@Override
	public void bindActor(Actor actor, int index) {
		// Binding the oldest held message triggers the next page request inside getMessage.
		if (index < history.getCount()) {
			((MessageItem) actor).setMessage(history.getMessage(index));
		}
	}

	@Override
	public int getItemCount() {
		return history.getCount() + 1;
	}
}
