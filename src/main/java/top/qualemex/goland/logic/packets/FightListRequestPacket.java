/*
 * Requests a fight list. start comes from the constructor argument, and duel is sent as true
 * unless it is changed after construction.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class FightListRequestPacket extends BasePacket {
    @SerializedName("start")
    public boolean start;

    @SerializedName("duel")
    public boolean duel = true;

    public FightListRequestPacket(boolean isFight) {
        super(PacketType.FIGHT_LIST_REQUEST);
        this.start = isFight;
    }
}
