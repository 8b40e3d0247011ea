/*
 * Models one map location: its descriptive fields, its links and a list of HunterBotItemPacket
 * entries that is created on first use. addEntry and removeEntry change that list and then post a
 * LocationUpdateEvent. The event is posted only when this location has the same id as the session
 * world's current location and the event has a subscriber.
 */
package top.qualemex.goland.logic;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import events.LocationUpdateEvent;
import app.network.GameSession;
import top.qualemex.goland.logic.packets.HunterBotItemPacket;

public class Location {
    private int id;
    private String name;
    private String description;
    private int capacity;
    /**
     * links starts as an empty list, but entries starts as null. getEntries therefore returns null
     * until addEntry or setEntries runs.
     */
    private List links = new ArrayList();
    private List entries;
    private String image;
    private int minLevel;

    public Location(int id) {
        super();
        this.id = id;
    }

    /**
     * Posts a {@link LocationUpdateEvent} when this is the world's current location and the event has a subscriber.
     *
     * @param session the game session
     */
    private void notifyChanged(GameSession session) {
        // Compares ids, not object identity, so a separate Location object with the current id
        // also triggers the event.
        if (this.getId() == session.getLogic().getWorld().currentLocation.getId()
            && EventBus.getDefault().hasSubscriberForEvent(LocationUpdateEvent.class)) {
            EventBus.getDefault().post(new LocationUpdateEvent());
        }
    }

    /**
     * Does not check for duplicates. The same packet can be added more than once.
     */
    public void addEntry(GameSession session, HunterBotItemPacket packet) {
        if (this.entries == null) {
            this.entries = new ArrayList();
        }

        this.entries.add(packet);
        this.notifyChanged(session);
    }

    public int getId() {
        return this.id;
    }

    public String getDescription() {
        return this.description;
    }

    public List getLinks() {
        return this.links;
    }

    public int getCapacity() {
        return this.capacity;
    }

    public List getEntries() {
        return this.entries;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Removes only the first entry whose monsterId equals the given id. The notification runs even
     * when nothing was removed or the list is still null.
     */
    public void removeEntry(GameSession session, long playerUserId) {
        if (this.entries != null) {
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                if (((HunterBotItemPacket) it.next()).monsterId == playerUserId) {
                    it.remove();
                    break;
                }
            }
        }

        this.notifyChanged(session);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLinks(List links) {
        this.links = links;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void setEntries(List entries) {
        this.entries = entries;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getMinLevel() {
        return this.minLevel;
    }

    public void setMinLevel(int minLevel) {
        this.minLevel = minLevel;
    }
}
