/*
 * One fighter's data as nested in FightHeroLeftPacket and FightHeroRightPacket: id, name, current
 * and maximum health, level, a shield flag, weapon and bonus values.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class FightHero {
    @SerializedName(value = "id")
    public long id;
    @SerializedName(value = "name")
    public String name;
    @SerializedName(value = "health")
    public int health;
    @SerializedName(value = "healthMax")
    public int healthMax;
    @SerializedName(value = "level")
    public int level;
    @SerializedName(value = "shield")
    public boolean shield;
    @SerializedName(value = "weapon")
    public int weapon;
    @SerializedName(value = "bonus")
    public int bonus;

    /**
     * Starts false and, unlike the other fields, has no SerializedName annotation.
     */
    public boolean enabled = false;
}
