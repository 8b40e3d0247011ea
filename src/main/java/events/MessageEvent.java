/*
 * Immutable event wrapping the ChatMessage being replied to; ChatRoomScreen reads its owner to
 * prefill the input field.
 */
package events;

import top.qualemex.goland.logic.packets.ChatMessage;

/**
 * Reply to a chat message: the chat screens start the input with the message owner's name.
 */
public class MessageEvent {
    final ChatMessage message;

    public MessageEvent(ChatMessage message) {
        this.message = message;
    }

    public ChatMessage getMessage() {
        return message;
    }
}
