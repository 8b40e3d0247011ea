package top.qualemex.goland.logic.packets;

import s0.c_2;

public class ThingData {
    @c_2(value = "thingId")
    public long thingId;
    @c_2(value = "typeId")
    public int typeId;
    @c_2(value = "durabilityCurrent")
    public int durabilityCurrent;
    @c_2(value = "value")
    public int value;
    @c_2(value = "steps")
    public int steps;
    @c_2(value = "creation")
    public long creation;
    @c_2(value = "lock")
    public Boolean lock;
    /**
     * Not annotated, so only client code sets it.
     */
    public ThingTypePacket thingType;

    /**
     * False when thingType is unset, so a thing of unknown type never counts as non-quest.
     */
    public boolean isNotQuest() {
        return thingType != null && thingType.usesType != top.qualemex.goland.logic.ItemCategory.QUEST.getId();
    }

    /**
     * A missing lock reads as unlocked.
     */
    public boolean isLocked() {
        return lock != null && lock;
    }

    public void setLocked(boolean lock) {
        this.lock = lock;
    }
}
