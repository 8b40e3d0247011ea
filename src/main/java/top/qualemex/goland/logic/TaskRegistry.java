/*
 * Stores TaskPackets by their quest id; the compass and the quest lists ask it for the started
 * task.
 */
package top.qualemex.goland.logic;

import java.util.HashMap;
import java.util.Map;

import top.qualemex.goland.logic.packets.TaskPacket;

/**
 * The session's tasks (rooms) by id. The compass follows the started one.
 */
public class TaskRegistry {
    GameSession session;
    final Map tasks = new HashMap();

    public TaskRegistry(GameSession session) {
        this.session = session;
    }

    /**
     * The id of the first started task, or 0 when none is started.
     */
    public int getStartedTaskId() {
        // When several tasks are started, the one returned depends on HashMap order; an empty
        // registry also gives 0.
        for (Object task : this.tasks.values()) {
            if (((TaskPacket) task).isStarted()) {
                return ((TaskPacket) task).getQuestId();
            }
        }
        return 0;
    }

    public TaskPacket getTask(int id) {
        // Null when no task has that id.
        return (TaskPacket) this.tasks.get(id);
    }

    public void putTask(TaskPacket task) {
        this.tasks.put(task.getQuestId(), task);
    }

    public void removeTask(int id) {
        this.tasks.remove(id);
    }
}
