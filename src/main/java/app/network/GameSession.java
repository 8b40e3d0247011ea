/*
 * Holds what packet handlers need beyond the packet itself. Known thing types are kept by typeId.
 * Location names arriving before the logic wait in pendingLocationNames, and each one received is
 * also kept in locationInfo. The per-user logic can be replaced: attachLogic disposes the previous
 * logic first, and dispose releases the logic and the billing store.
 */
package app.network;

import java.util.HashMap;
import java.util.Map;

import roster.RosterManager;
import top.qualemex.goland.logic.packets.LocationName;
import top.qualemex.goland.logic.packets.Shop;
import top.qualemex.goland.logic.packets.ThingTypePacket;

/**
 * The context every received packet is handled against: the connection, the per-user logic once
 * INIT_CONF has attached it, the known thing types and the billing store.
 */
public class GameSession {
    GameConnection connection;
    top.qualemex.goland.logic.GameSession logic;
    /**
     * Raw map keyed by the packet's typeId; a second packet with the same typeId replaces the
     * first.
     */
    final Map thingTypes = new HashMap();
    /**
     * LOCATION_NAME packets that arrive before the logic, by location id;
     * handlePendingLocationNames handles them once it is attached.
     */
    final Map pendingLocationNames = new HashMap();
    final RosterManager billing = new RosterManager();
    /**
     * Every LOCATION_NAME received, by location id: the awards the land views read.
     */
    final Map<Integer, LocationName> locationInfo = new HashMap<>();

    public GameSession(GameConnection connection) {
        this.connection = connection;
    }

    public GameConnection getConnection() {
        return this.connection;
    }

    public top.qualemex.goland.logic.GameSession getLogic() {
        return this.logic;
    }

    public boolean isLogicRunning() {
        return this.logic != null;
    }

    public void attachLogic(top.qualemex.goland.logic.GameSession logic) {
        // The previous logic is disposed before it is replaced, so only the newest one stays
        // attached.
        if (this.logic != null) {
            this.logic.dispose();
        }
        this.logic = logic;
    }

    public void handlePendingLocationNames() {
        // HashMap values come in no fixed order, so pending names are not handled in arrival
        // order. The map is cleared once after the loop, not entry by entry during it.
        for (Object packet : this.pendingLocationNames.values()) {
            ((LocationName) packet).handle(this);
        }
        this.pendingLocationNames.clear();
    }

    public Map getPendingLocationNames() {
        return this.pendingLocationNames;
    }

    public void addThingType(ThingTypePacket packet) {
        this.thingTypes.put(packet.typeId, packet);
    }

    public boolean hasThingType(int typeId) {
        return this.thingTypes.containsKey(typeId);
    }

    public ThingTypePacket getThingType(int typeId) {
        return (ThingTypePacket) this.thingTypes.get(typeId);
    }

    public void handle(Shop shop) {
        // Needs the logic attached; before that logic is null and this throws.
        this.logic.getShopState().setShop(shop);
    }

    public Map<Integer, LocationName> locationInfo() {
        return this.locationInfo;
    }

    public RosterManager getBilling() {
        return this.billing;
    }

    public void dispose() {
        if (this.logic != null) {
            this.logic.dispose();
        }
        // The billing store is always disposed; the logic only when one is attached.
        this.billing.dispose();
    }
}
