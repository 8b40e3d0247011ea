/*
 * Describes one fight blow: direction, ids, own shield and health, the aim's action, shield and
 * health, a stun flag and a nested FightDetailing.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class FightBlow extends BasePacket {

    @SerializedName("directionLeft")
    public boolean directionLeft;

    @SerializedName("id")
    public int id;

    @SerializedName("historyId")
    public int historyId;

    @SerializedName("shield")
    public boolean shield;

    @SerializedName("health")
    public int health;

    @SerializedName("healthMax")
    public int healthMax;

    @SerializedName("aimAction")
    public int aimAction;

    @SerializedName("aimShield")
    public boolean aimShield;

    @SerializedName("aimHealth")
    public int aimHealth;

    @SerializedName("aimHealthMax")
    public int aimHealthMax;

    @SerializedName("stunning")
    public boolean stunning;

    /**
     * Nested FightDetailing packet, which is null when the key is absent.
     */
    @SerializedName("detailing")
    public FightDetailing detailing;


    public FightBlow() {
        super(PacketType.FIGHT_BLOW);
    }

    /**
     * Dead means aimHealth is exactly 0; for example, 0 gives true and 1 gives false.
     */
    public boolean isAimDead() {
        return aimHealth == 0;
    }

    public boolean isDirectionLeft() {
        return directionLeft;
    }
}
