/*
 * One owned thing with its durability, value, steps, creation time, count and an optional lock
 * flag, plus a thingType reference that has no SerializedName annotation.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class ThingData {
    @SerializedName(value = "thingId")
    public long thingId;
    @SerializedName(value = "typeId")
    public int typeId;
    @SerializedName(value = "durabilityCurrent")
    public int durabilityCurrent;
    @SerializedName(value = "value")
    public int value;
    @SerializedName(value = "steps")
    public int steps;
    @SerializedName(value = "creation")
    public long creation;
    @SerializedName(value = "lock")
    public Boolean lock;
    @SerializedName(value = "count")
    public int count;
    public ThingTypePacket thingType;

    /**
     * False when thingType is null and false for quest-category types; true only for a known type
     * whose usesType differs from ItemCategory.QUEST.getId().
     */
    public boolean isNotQuest() {
        return thingType != null && thingType.usesType != top.qualemex.goland.logic.ItemCategory.QUEST.getId();
    }

    public boolean isLocked() {
        return lock != null && lock;
    }

    /**
     * Only things that carry a lock flag can be locked.
     */
    public boolean isLockable() {
        return lock != null;
    }

    /**
     * Once a value is stored here, isLockable returns true from then on.
     */
    public void setLocked(boolean lock) {
        this.lock = lock;
    }
}
