/*
 * Holds the entries of one ranking of a given RankType. request() sends the request packet that
 * matches the type. Each TopPacket that arrives replaces entries and posts a RankingUpdatedEvent
 * so views can redraw. The instance registers in the constructor and unregisters in dispose(),
 * which a() also calls. Every live instance accepts any TopPacket it receives, whatever its own
 * type.
 */
package app.chat.ui;

import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.ClanListRequest;
import top.qualemex.goland.logic.packets.RatingEntry;
import top.qualemex.goland.logic.packets.TopPacket;
import top.qualemex.goland.logic.packets.TopRequestPacket;
import top.qualemex.goland.resources.EventBusLogger;

public class RankingList implements Disposable {
    /**
     * The whole list is replaced by each TopPacket; size() treats null as empty.
     */
    public List<RatingEntry> entries = new ArrayList<RatingEntry>();
    RankType type;

    public RankingList(RankType type) {
        this.type = type;
        EventBusLogger.register2(this);
    }

    @Override
    public void dispose() {
        EventBusLogger.unregister2(this);
    }

    /**
     * OnlinePanel releases the list under this name.
     */
    @Override
    public void a() {
        dispose();
    }

    RatingEntry entryAt(int pos) {
        // No bounds check here; RankingListAdapter checks positions before calling.
        return entries.get(pos);
    }

    public RankType getType() {
        return type;
    }

    public void request() {
        // The TopRequestPacket flags map as follows: (true, false) for ONLINE, (false, false) for
        // TOP and (false, true) for GLORY. CLANS sends a ClanListRequest instead.
        switch (type) {
            case ONLINE:
                AppState.connection.send(new TopRequestPacket(true, false));
                break;
            case TOP:
                AppState.connection.send(new TopRequestPacket(false, false));
                break;
            case GLORY:
                AppState.connection.send(new TopRequestPacket(false, true));
                break;
            case CLANS:
                AppState.connection.send(new ClanListRequest());
                break;
        }
    }

    @Subscribe
    public void onPacket(TopPacket packet) {
        // The packet's list is assigned by reference, and listeners are told only after the swap.
        entries = packet.entries;
        EventBus.getDefault().post(new RankingUpdatedEvent());
    }

    public int size() {
        // A null list counts as size 0 rather than throwing.
        return entries != null ? entries.size() : 0;
    }
}
