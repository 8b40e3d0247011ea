/*
 * Receives FIGHT_FINISH with a single "winner" flag and adds no handling of its own.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class FightFinishPacket extends BasePacket {
    @SerializedName(value = "winner")
    public boolean winner;

    public FightFinishPacket() {
        super(PacketType.FIGHT_FINISH);
    }
}
