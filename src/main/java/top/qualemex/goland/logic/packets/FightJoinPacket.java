/*
 * Sends FIGHT_JOIN with the long id of the fight, set by its only constructor.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class FightJoinPacket extends BasePacket {
    @SerializedName(value = "fightId")
    public long fightId;

    public FightJoinPacket(long fightId) {
        super(PacketType.FIGHT_JOIN);
        this.fightId = fightId;
    }
}
