package top.qualemex.goland.logic;

import java.util.HashMap;
import java.util.Map;

import top.qualemex.goland.logic.packets.TaskPacket;

/**
 * The session's tasks by id, and the room the compass markers are shown for: the current
 * location.
 */
public class TimerRegistry {
    GameSession session;
    final Map tasks = new HashMap();

    public TimerRegistry(GameSession session) {
        this.session = session;
    }

    public int getRoomId() {
        return this.session.getWorld().currentLocation.getId();
    }

    public TaskPacket getTask(int id) {
        return (TaskPacket) this.tasks.get(id);
    }

    public void putTask(TaskPacket task) {
        this.tasks.put(task.getTypeId(), task);
    }

    public void removeTask(int id) {
        this.tasks.remove(id);
    }
}
