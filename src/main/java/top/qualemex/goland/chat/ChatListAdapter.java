/*
 * Feeds a MessageBuffer to ActorPool. Every pooled actor is a ChatMessageView, bound by index to
 * the matching buffer item. The preload count and item count come from the buffer's first and last
 * indices.
 */
package top.qualemex.goland.chat;

import com.badlogic.gdx.scenes.scene2d.Actor;

import app.screens2.ActorPool;

public class ChatListAdapter extends ActorPool {

    MessageBuffer messages;

    @Override
    public Actor createActor(String viewType) {
        return new ChatMessageView();
    }

    @Override
    public int getPreloadCount() {
        return messages.getFirstIndex();
    }

    @Override
    public void bindActor(Actor child, int index) {
        ChatMessageView view = (ChatMessageView) child;
        view.setMessage(messages.getItem(index));
    }

    @Override
    public int getItemCount() {
        return messages.getLastIndex();
    }

    public ChatListAdapter(MessageBuffer messages) {
        this.messages = messages;
    }

}
