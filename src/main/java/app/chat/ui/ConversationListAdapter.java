/*
 * Maps a PagedMessageList onto pooled actors with one more index than there are contacts. Index 0
 * is a spacer and index i shows contact i - 1. An empty list instead shows a single "empty" label.
 */
package app.chat.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

import app.screens2.ActorPool;
import app.screens2.ScaleUtils;
import top.qualemex.goland.chat.SpacingGroup;

public class ConversationListAdapter extends ActorPool {

	PagedMessageList list;

	public ConversationListAdapter(PagedMessageList list) {
		this.list = list;
	}

	@Override
	public Actor createActor(String key) {
		if ("empty".equals(key)) {
			return new LabelPanel(list.emptyText());
		}
		return "item".equals(key) ? new ConversationItem() : new SpacingGroup(ScaleUtils.toPixelsInt(268f));
	}

	@Override
	public String keyFor(int index) {
		if (list.size() == 0) {
			return "empty";
		}
		// For example, with 3 contacts the count is 4: index 0 is space, and indices 1 to 3 bind
		// getItem(0) to getItem(2).
		return index > 0 && index <= list.size() ? "item" : "space";
	}

	@Override
	public void bindActor(Actor actor, int index) {
		if (index > 0 && index <= list.size()) {
			((ConversationItem) actor).bind(list.getItem(index - 1));
		}
	}

	@Override
	public int getItemCount() {
		return list.size() + 1;
	}

}
