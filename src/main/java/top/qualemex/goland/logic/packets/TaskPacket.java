/*
 * Receives one task and, when handled, stores it in or removes it from the logic's task list, then
 * posts a RefreshEvent if the task concerns the current location, is global or is finished. Most
 * fields are boxed so that a missing key stays null, and the getters turn null into false or 0.
 */
package top.qualemex.goland.logic.packets;

import app.events.RefreshEvent;
import app.network.GameSession;
import org.greenrobot.eventbus.EventBus;
import com.google.gson.annotations.SerializedName;

public class TaskPacket extends BasePacket {
    @SerializedName(value = "id")
    int id;
    @SerializedName(value = "name")
    String name;
    @SerializedName(value = "caption")
    String caption;
    @SerializedName(value = "ico")
    String icon;
    @SerializedName(value = "locationId")
    Integer locationId;
    @SerializedName(value = "lastAccess")
    Long lastAccess;
    @SerializedName(value = "started")
    Boolean started;
    @SerializedName(value = "removed")
    Boolean removed;
    @SerializedName(value = "global")
    Boolean global;
    @SerializedName(value = "important")
    Boolean important;
    @SerializedName(value = "invisible")
    Boolean invisible;
    @SerializedName(value = "finish")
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
     * Returns id, the same key that handle passes to getTask and removeTask.
     */
    public int getQuestId() {
        return id;
    }

    @Override
    public void handle(GameSession session) {
        // Looks up the stored copy before it is replaced or removed, so isGlobal keeps the earlier
        // global flag.
        TaskPacket value = session.getLogic().getTasks().getTask(id);
        boolean isGlobal = value != null && value.isGlobal();
        if (isRemoved()) {
            session.getLogic().getTasks().removeTask(getQuestId());
        } else {
            session.getLogic().getTasks().putTask(this);
        }
        // && binds tighter than ||, so the test reads: (locationId set and equal to the current
        // location) or global now or global before or finished; a null locationId stops the first
        // part without unboxing. E.g. a task stored with global true that now arrives with removed
        // true and no global key is removed and still triggers a refresh.
        if (locationId != null && locationId == session.getLogic().getWorld().currentLocation.getId() || isGlobal() || isGlobal || isFinish()) {
            EventBus.getDefault().post(new RefreshEvent());
        }
    }
}
