package top.qualemex.goland.logic.packets;

import events.TaskUpdateEvent;
import network.GameClient;
import org.greenrobot.eventbus.EventBus;
import s0.c_2;

/**
 * Task state from the server. Any Boolean field may be absent, and the getters then read it as
 * false.
 */
public class TaskPacket extends BasePacket {
    @c_2(value = "id")
    int id;
    @c_2(value = "name")
    String name;
    @c_2(value = "caption")
    String caption;
    @c_2(value = "ico")
    String icon;
    @c_2(value = "locationId")
    Integer locationId;
    @c_2(value = "lastAccess")
    Long lastAccess;
    @c_2(value = "started")
    Boolean started;
    @c_2(value = "removed")
    Boolean removed;
    @c_2(value = "global")
    Boolean global;
    @c_2(value = "important")
    Boolean important;
    @c_2(value = "invisible")
    Boolean invisible;
    @c_2(value = "finish")
    Boolean finish;

    public String getCaption() {
        return caption;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * A missing lastAccess reads as 0.
     */
    public long getLastAccess() {
        return lastAccess != null ? lastAccess : 0;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public String getName() {
        return name;
    }

    public boolean hasIcon() {
        return icon != null && !icon.isEmpty();
    }

    public boolean isFinish() {
        return finish != null ? finish : false;
    }

    public boolean isGlobal() {
        return global != null ? global : false;
    }

    public boolean isImportant() {
        return important != null ? important : false;
    }

    public boolean isInvisible() {
        return invisible != null ? invisible : false;
    }

    public boolean isRemoved() {
        return removed != null ? removed : false;
    }

    public boolean isStarted() {
        return started != null ? started : false;
    }

    public TaskPacket() {
        super(PacketType.TASK);
    }

    /**
     * Returns the task id, not the packet type id. removeTask below is passed this value.
     */
    @Override
    public int getTypeId() {
        return id;
    }

    @Override
    public void handle(GameClient session) {
        // Read before the store changes. A task that was global before this update still triggers
        // a refresh even if the new copy is not.
        TaskPacket value = session.getLogic().getRoomController().getTask(id);
        boolean isGlobal = value != null && value.isGlobal();
        // A removed flag deletes the stored task; otherwise this packet is put in its place.
        if (isRemoved()) {
            session.getLogic().getRoomController().removeTask(getTypeId());
        } else {
            session.getLogic().getRoomController().putTask(this);
        }
        // Refresh only for tasks at the current location, tasks global in the old or new copy, or
        // finished ones.
        if (locationId == session.getLogic().getWorld().currentLocation.getId() || isGlobal() || isGlobal || isFinish()) {
            EventBus.getDefault().post(new TaskUpdateEvent());
        }
    }
}
