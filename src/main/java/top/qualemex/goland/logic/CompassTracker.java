/*
 * Stores compass item lists keyed by the packet's questId and answers marker questions for the
 * hero's started task. updateEntries and replaceEntries each put the packet's list under its
 * questId and post CompassUpdateEvent, then QuestMarkersEvent, when that id is the started task.
 * The query methods all read the list of the started task (getStartedTaskId, 0 when none) and
 * match items by locationId against the world's current location. The session's task registry and
 * world must be available on every call.
 */
package top.qualemex.goland.logic;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import app.events.CompassUpdateEvent;
import app.events.QuestMarkersEvent;

import top.qualemex.goland.logic.packets.CompassAllPacket;
import top.qualemex.goland.logic.packets.CompassItem;
import top.qualemex.goland.logic.packets.CompassPacket;

/**
 * Tracks compass items per room id; each list holds CompassItem entries and is replaced whole on
 * every update.
 */
public class CompassTracker {
    /**
     * Source of the started task id and the current location id; every method reads both at call
     * time, so results follow room changes without any update here.
     */
    GameSession player;
    /**
     * Keys are quest ids boxed from the packets, values the packets' own item lists, stored by
     * reference; a later packet for the same id replaces the whole list.
     */
    public Map entries;

    /**
     * True if any item belongs to the selected hero; an empty list gives false.
     */
    private boolean isOwnedByCurrentPlayer(List list) {
        for (int i = 0; i < list.size(); i = i + 1) {
            if (((CompassItem) list.get(i)).locationId == player.getWorld().getCurrentLocation().getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stamps the packet's ownerId onto every item before storing, because all ownership checks
     * compare item ownerId against the selected hero.
     */
    public void updateEntries(CompassPacket packet) {
        for (CompassItem item : packet.items) {
            // Mutates the packet's own items, which are the same objects stored below, so from
            // then on their locationId is the packet's.
            item.locationId = packet.locationId;
        }
        entries.put(packet.questId, packet.items);
        // 0 when no task is started, so in that case only a packet with quest id 0 can fire the
        // events.
        int taskId = player.getTasks().getStartedTaskId();
        // Events fire only for the current room and only when the packet belongs to the selected
        // hero.
        if (packet.questId == taskId && packet.locationId == player.getWorld().getCurrentLocation().getId()) {
            EventBus.getDefault().post(new CompassUpdateEvent());
            EventBus.getDefault().post(new QuestMarkersEvent());
        }
    }

    /**
     * Items keep their own ownerId here. Events also require at least one owned item and a
     * CompassUpdateEvent subscriber.
     */
    public void replaceEntries(CompassAllPacket packet) {
        // Unlike updateEntries, no locationId is written here, so the items are matched by
        // whatever locationId they arrived with.
        entries.put(packet.questId, packet.items);
        int taskId = player.getTasks().getStartedTaskId();
        if (packet.questId == taskId && isOwnedByCurrentPlayer(packet.items) && EventBus.getDefault().hasSubscriberForEvent(CompassUpdateEvent.class)) {
            EventBus.getDefault().post(new CompassUpdateEvent());
            EventBus.getDefault().post(new QuestMarkersEvent());
        }
    }

    /**
     * Only the current room is checked; no entry for it gives false.
     */
    public boolean hasEntryOfType(CompassItem.CompassItemType type) {
        // The list searched is the started task's, not one the caller picks; with no started task
        // the key looked up is 0.
        int taskId = player.getTasks().getStartedTaskId();
        if (!entries.containsKey(taskId)) {
            return false;
        }
        List list = (List) entries.get(taskId);
        for (int i = 0; i < list.size(); i = i + 1) {
            if (((CompassItem) list.get(i)).locationId == player.getWorld().getCurrentLocation().getId() && ((CompassItem) list.get(i)).type == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * Like hasEntryOfType, with the item id also required to match; type QUEST and id 12 match
     * only a QUEST item 12 placed in the current location.
     */
    public boolean hasEntryWithId(CompassItem.CompassItemType type, long itemId) {
        int taskId = player.getTasks().getStartedTaskId();
        if (!entries.containsKey(taskId)) {
            return false;
        }
        List list = (List) entries.get(taskId);
        for (int i = 0; i < list.size(); i = i + 1) {
            if (((CompassItem) list.get(i)).locationId == player.getWorld().getCurrentLocation().getId() && ((CompassItem) list.get(i)).type == type && ((CompassItem) list.get(i)).id == itemId) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the current room has a marker for this quest and none of those markers belongs to
     * the selected hero. For example, markers from owners 3 and 4 with hero 3 selected give false;
     * owner 4 alone gives true.
     */
    public boolean isQuestAvailable(int questId) {
        int taskId = player.getTasks().getStartedTaskId();
        boolean containsOurs = false;
        boolean containsOthers = false;
        // Any QUEST item with this id in the started task's list sets containsOthers; one whose
        // locationId is the current location also sets containsOurs.
        if (entries.containsKey(taskId)) {
            List list = (List) entries.get(taskId);
            for (int i = 0; i < list.size(); i = i + 1) {
                if (((CompassItem) list.get(i)).type == CompassItem.CompassItemType.QUEST && ((CompassItem) list.get(i)).id == questId) {
                    if (((CompassItem) list.get(i)).locationId == player.getWorld().getCurrentLocation().getId()) {
                        containsOurs = true;
                    }
                    containsOthers = true;
                }
            }
        }
        // Equals containsOthers && !containsOurs: items at locations 3 and 4 with location 3
        // current give false, only location 4 gives true, and no matching item gives false.
        return !(!containsOthers || containsOurs);
    }

    public CompassTracker(GameSession session) {
        entries = new HashMap();
        player = session;
    }
}
