/*
 * Keeps the latest QuestPacket per quest id and builds three lists from it together with the
 * session's task registry: the location entries, the full journal and the single selected entry.
 * Each list wraps the packets as QuestEntry and sorts them with the newest lastAccess first.
 * onQuestState changes a stored quest's state and lastAccess in place, so it alters both the
 * filters and the order of every later list.
 */
package top.qualemex.goland.logic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.qualemex.goland.logic.packets.QuestPacket;
import top.qualemex.goland.logic.packets.QuestState;
import top.qualemex.goland.logic.packets.TaskPacket;

/**
 * The quests the server has sent, by quest id. With the session's tasks they make the entries of
 * the LOCATION page and the quest journal, the most recently accessed first.
 */
public class Quests {
    /**
     * Keys are quest ids and values QuestPacket; update replaces any packet with the same id.
     */
    final Map quests = new HashMap();
    GameSession session;

    public Quests(GameSession session) {
        this.session = session;
    }

    /**
     * The visible quests of the current location and the visible tasks of the current location
     * or global ones.
     */
    public List entries() {
        // Read once, so every quest and task is compared with the same location.
        int locationId = this.session.getWorld().getCurrentLocation().getId();
        List<QuestEntry> list = new ArrayList<>();
        for (Object value : this.quests.values()) {
            QuestPacket quest = (QuestPacket) value;
            if (quest.locationId == locationId && !quest.invisible && quest.state != QuestStatus.REMOVED) {
                list.add(new QuestEntry(quest));
            }
        }
        for (Object value : this.session.getTasks().tasks.values()) {
            TaskPacket task = (TaskPacket) value;
            Integer taskLocation = task.getLocationId();
            // A task with no location is shown only if it is global; the null check keeps the
            // Integer from being unboxed.
            if (!task.isInvisible() && (task.isGlobal() || (taskLocation != null && taskLocation == locationId))) {
                list.add(new QuestEntry(task));
            }
        }
        sortByAccess(list);
        return list;
    }

    /**
     * Every visible quest and task the hero knows of, wherever it is (the quest journal).
     */
    public List journal() {
        List<QuestEntry> list = new ArrayList<>();
        for (Object value : this.quests.values()) {
            QuestPacket quest = (QuestPacket) value;
            if (!quest.invisible && quest.state != QuestStatus.REMOVED) {
                list.add(new QuestEntry(quest));
            }
        }
        for (Object value : this.session.getTasks().tasks.values()) {
            if (!((TaskPacket) value).isInvisible()) {
                list.add(new QuestEntry((TaskPacket) value));
            }
        }
        sortByAccess(list);
        return list;
    }

    /**
     * The quest or task under way that was accessed last: a started or ended quest, or a started
     * task. Null when there is none.
     */
    public QuestEntry selected() {
        List<QuestEntry> list = new ArrayList<>();
        for (Object value : this.quests.values()) {
            QuestPacket quest = (QuestPacket) value;
            // Only the state counts here: an invisible STARTED quest can still be selected, and so
            // can an ENDED one.
            if (quest.state == QuestStatus.STARTED || quest.state == QuestStatus.ENDED) {
                list.add(new QuestEntry(quest));
            }
        }
        for (Object value : this.session.getTasks().tasks.values()) {
            if (((TaskPacket) value).isStarted()) {
                list.add(new QuestEntry((TaskPacket) value));
            }
        }
        sortByAccess(list);
        // For equal lastAccess values the stable sort keeps quests before tasks, but the order
        // among quests, or among tasks, follows map iteration.
        return list.isEmpty() ? null : list.get(0);
    }

    private static void sortByAccess(List<QuestEntry> list) {
        Collections.sort(list, new Comparator<QuestEntry>() {
            @Override
            public int compare(QuestEntry first, QuestEntry second) {
                // The arguments are swapped to sort in descending order: access times 5 and 9 put
                // the 9 first.
                return Long.compare(second.getLastAccess(), first.getLastAccess());
            }
        });
    }

    public void update(QuestPacket quest) {
        this.quests.put(quest.questId, quest);
    }

    /**
     * A state for a quest not received yet is dropped.
     */
    public void onQuestState(app.network.GameSession session, QuestState state) {
        QuestPacket quest = (QuestPacket) this.quests.get(state.questId);
        if (quest != null) {
            // The number goes through QuestStatus.getById, so an unrecognized number is stored as
            // UNKNOWN.
            quest.state = QuestStatus.getById(state.state);
            quest.lastAccess = state.lastAccess;
        }
    }
}
