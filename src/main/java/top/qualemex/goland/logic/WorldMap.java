/*
 * Caches Location objects by id and tracks which location ids are unlocked and which location is
 * current. A missing location is created on demand with a placeholder name and capacity 100.
 * currentLocation starts as a placeholder with id 0 and only moves to locations already in the
 * map.
 */
package top.qualemex.goland.logic;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WorldMap {
    /**
     * Keys are boxed Integers, and int arguments autobox to Integer, so lookups by int and by
     * Integer hit the same entries.
     */
    public Map locations = new HashMap();
    public Set unlocked = new HashSet();

    public Location unknownLocation;
    public Location currentLocation;

    public WorldMap() {
        this.unknownLocation = new Location(0);
        this.unknownLocation.setName("UNKNOWN");
        this.currentLocation = this.unknownLocation;
    }

    public void unlock(int locId) {
        this.unlocked.add(locId);
    }

    public Location getOrCreateLocation(Integer id) {
        if (!this.locations.containsKey(id)) {
            Location loc = new Location(id);
            // For example, id 7 is named "Location 7".
            loc.setName("Location " + id);
            loc.setCapacity(100);
            this.locations.put(id, loc);
        }
        return (Location) this.locations.get(id);
    }

    public Location getCurrentLocation() {
        return this.currentLocation;
    }

    public boolean isUnlocked(int locId) {
        return this.unlocked.contains(locId);
    }

    public void lock(int locId) {
        this.unlocked.remove(locId);
    }

    /**
     * Ignores unknown ids and leaves the current location unchanged, so the location has to be
     * created first through getOrCreateLocation.
     */
    public void setCurrentLocation(int id) {
        if (this.locations.containsKey(id)) {
            this.currentLocation = (Location) this.locations.get(id);
        }
    }

    /**
     * Creates the location if it is missing, so links can be set before any other data for it
     * arrives.
     */
    public void setLocationLinks(int locId, List links) {
        getOrCreateLocation(locId).setLinks(links);
    }
}
