/*
 * Holds one chat room's messages, oldest first, and maps a running index range onto them. The
 * buffer registers for ChatMessage packets at construction and unregisters in a(). New messages
 * are appended and raise lastIndex, older ones are put in front, and update packets edit or drop a
 * stored message and post MessageChangedEvent. getItem asks the server for 15 older messages when
 * reading near the start, and offset holds back further requests until those arrive.
 */
package top.qualemex.goland.chat;

import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.qualemex.goland.logic.GameFlow;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.ChatMessage;
import top.qualemex.goland.logic.packets.ChatRequest;
import top.qualemex.goland.resources.EventBusLogger;

public class MessageBuffer implements Disposable {
    ArrayList items = new ArrayList();
    /**
     * This counts older messages still expected from the last request; each prepended message
     * lowers it by one.
     */
    int offset = 0;
    /**
     * This is the index of the newest message, or -1 when empty; prepending leaves it unchanged,
     * so the first index moves down instead.
     */
    int lastIndex = -1;
    int chatId;

    private void copyFields(ChatMessage src, ChatMessage dst) {
        dst.ownerId = src.ownerId;
        dst.owner = src.owner;
        dst.level = src.level;
        dst.time = src.time;
        dst.message = src.message;
        dst.race = src.race;
        dst.type2 = src.type2;
    }

    /**
     * Updates whose ownerId equals GameFlow.getUserId() are ignored. Only the first message with
     * the same id is changed, and listeners are notified only when a match was found.
     */
    private void applyUpdate(ChatMessage msg) {
        if(msg.ownerId != GameFlow.getUserId()) {
            Iterator iterator = this.items.iterator();

            while(iterator.hasNext()) {
                ChatMessage stored = (ChatMessage)iterator.next();
                if(stored.id == msg.id) {
                    // type 7 removes the message instead of updating it
                    if(7 == msg.type2.intValue()) {
                        iterator.remove();
                    } else {
                        this.copyFields(msg, stored);
                    }

                    EventBus.getDefault().post(new MessageChangedEvent());
                    return;
                }
            }
        }

    }

    /**
     * For example, 20 items with lastIndex 19 give 0; after 15 older messages arrive, 35 items
     * give -15.
     */
    public int getFirstIndex() {
        return this.lastIndex - this.items.size() + 1;
    }

    public int getLastIndex() {
        // This is one past the newest index, so it works as an exclusive end.
        return this.lastIndex + 1;
    }

    @Override
    public void a() {
        EventBusLogger.unregister2(this);
    }

    /**
     * Event bus registration is kept; only the contents and the counters return to their empty
     * state.
     */
    public void reset(int chatId) {
        this.chatId = chatId;
        this.items.clear();
        this.offset = 0;
        this.lastIndex = -1;
    }

    public ChatMessage getItem(int index) {
        // request older messages when reading close to the start of the buffer
        if(index <= this.getFirstIndex() + 5 && this.items.size() >= 15 && this.offset <= 0) {
            // The request is anchored at the id of the oldest stored message.
            ChatRequest message = new ChatRequest(this.chatId, this.items.isEmpty()?0L:((ChatMessage)this.items.get(0)).id, 15);
            AppState.connection.send(message);
            this.offset = 15;
        }

        // For example, with 20 items and lastIndex 19, index 0 maps to position 0; after 15
        // prepends, index -15 maps to 35-19-15-1, which is 0.
        return (ChatMessage)this.items.get(this.items.size() - this.lastIndex + index - 1);
    }

    public MessageBuffer(int chatId) {
        this.chatId = chatId;
        EventBusLogger.register2(this);
    }

    @Subscribe
    public void onPacket(ChatMessage message) {
        if(message.update != null && message.update.booleanValue()) {
            this.applyUpdate(message);
        } else if(!this.items.isEmpty() && message.id < ((ChatMessage)this.items.get(0)).id) {
            this.items.add(0, message);
            --this.offset;
        } else {
            this.items.add(message);
            ++this.lastIndex;
        }

    }
}
