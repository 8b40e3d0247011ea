/*
 * Links bank packets from the event bus to a RosterView. It registers itself through
 * EventBusLogger when built and unregisters on dispose. Each BankPacket is kept as currentPacket,
 * and its product list goes to the view when the view is visible. onEntriesLoaded keeps only
 * roster entries whose id matches a product in that packet, so a packet must arrive first.
 * Purchases stay in pending, keyed by message body, from the send until a BankPurchaseResult with
 * that token arrives; attachView must run before entries load or results arrive, since those paths
 * use view without a null check.
 */
package roster;

import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.BankPacket;
import top.qualemex.goland.logic.packets.BankPurchase;
import top.qualemex.goland.logic.packets.BankPurchaseResult;
import top.qualemex.goland.logic.packets.ProductEntry2;
import top.qualemex.goland.resources.EventBusLogger;

public class RosterManager implements Disposable, RosterListener, MessageListener {
    RosterView view;
    private int cursor;
    BankPacket currentPacket;
    List entries;
    String lastMessage = "";
    Map pending = new HashMap();

    public RosterManager() {
        EventBusLogger.register2(this);
    }

    /**
     * Linear search by productId; returns null when no product matches.
     */
    private ProductEntry2 findEntry(String id) {
        for (ProductEntry2 entry : this.currentPacket.productInfos) {
            if (entry.productId.equals(id)) {
                return entry;
            }
        }
        return null;
    }

    private void notifyView(List list) {
        RosterView view = this.view;
        if (view != null && view.isVisible()) {
            this.view.showList(list);
        }
    }

    public List getEntries() {
        return this.entries;
    }

    public boolean hasEntries() {
        List list = this.entries;
        return list != null && !list.isEmpty();
    }

    public void setView(RosterView view) {
        attachView(view);
    }

    public void updateEntry(PlayerInfo entry) {
        this.view.showEntry(entry);
    }

    @Override
    public void dispose() {
        EventBusLogger.unregister2(this);
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public void attachView(RosterView view) {
        view.setListener(this);
        view.setSubscriber(this);
        this.view = view;
    }

    @Override // roster.MessageListener
    public void storeAndNotify(PendingMessage message) {
        // Stored before sending, so the result handler can remove it by the same key; a second
        // message with the same body replaces the first.
        this.pending.put(message.body, message);
        AppState.connection.send(new BankPurchase(message.author, message.body));
    }

    @Override // roster.RosterListener
    public void onEntriesLoaded(List lst) {
        // Builds a fresh list on each call and skips entries with no matching product; lastMessage
        // ends as the name of the last match and is left unchanged when nothing matches.
        this.entries = new ArrayList();
        for (RosterEntry entry : (List<RosterEntry>) lst) {
            ProductEntry2 findEntry = findEntry(entry.id);
            if (findEntry != null) {
                this.entries.add(new PlayerInfo(findEntry.productType, entry.id, entry.level, entry.name));
                this.lastMessage = entry.name;
            }
        }
        this.view.refresh();
    }

    public String getLastMessage() {
        return this.lastMessage;
    }

    @Subscribe
    public void onEventMessage(PendingMessage message) {
        throw null;
    }

    @Subscribe
    public void onPacket(BankPacket packet) {
        this.currentPacket = packet;
        notifyView(packet.productInfos);
    }

    public int getCursor() {
        return this.cursor;
    }

    @Subscribe
    public void onPacket(BankPurchaseResult message) {
        // message.token must equal the body used in storeAndNotify for the pending entry to be
        // removed.
        this.pending.remove(message.token);
        this.view.removeEntry(message.token);
    }
}
