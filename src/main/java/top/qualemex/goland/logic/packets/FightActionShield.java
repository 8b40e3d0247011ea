/*
 * Packet carrying one package-private shield flag; the flag constructor chains to the no-arg one
 * to set the type.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class FightActionShield extends BasePacket {

    @SerializedName("shield")
    boolean shield;

    public FightActionShield() {
        super(PacketType.FIGHT_ACTION_SHIELD);
    }

    public FightActionShield(boolean shield) {
        this();
        this.shield = shield;
    }
}
