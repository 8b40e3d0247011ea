/*
 * Keeps the set of user ids currently known to be online. Three subscribed packet types update the
 * set, and the constructor registers the subscriber. dispose is what unregisters it.
 */
package top.qualemex.goland.logic;

import com.badlogic.gdx.utils.Disposable;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

import top.qualemex.goland.logic.packets.CharacterOther;
import top.qualemex.goland.logic.packets.ContactStatusPacket;
import top.qualemex.goland.logic.packets.OnlineContactsPacket;
import top.qualemex.goland.resources.EventBusLogger;

public class OnlineRegistry implements Disposable {
    Set onlineIds = new HashSet();

    public OnlineRegistry() {
        super();
        EventBusLogger.register2(this);
    }

    @Override
    public void dispose() {
        EventBusLogger.unregister2(this);
    }

    public boolean isOnline(long id) {
        return this.onlineIds.contains(id);
    }

    public void setOnline(long id, boolean online) {
        if (online)
            this.onlineIds.add(id);
        else
            this.onlineIds.remove(id);
    }

    @Subscribe
    public void onPacket(CharacterOther packet) {
        // A null online value counts as offline.
        setOnline(packet.userId, packet.online != null && packet.online.booleanValue());
    }

    @Subscribe
    public void onPacket(ContactStatusPacket packet) {
        setOnline(packet.id, packet.online);
    }

    @Subscribe
    public void onPacket(OnlineContactsPacket packet) {
        // Replaces the whole set with a copy of the packet list. Ids added earlier are dropped,
        // including the own id that GameSession's constructor marks online.
        this.onlineIds = new HashSet(packet.list);
    }
}
