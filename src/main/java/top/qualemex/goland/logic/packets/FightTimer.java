/*
 * Fight timer packet carrying a time value; isEmptyParam is overridden to return true.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class FightTimer extends BasePacket {

    @Override
    public boolean isEmptyParam() {
        return true;
    }

    @SerializedName("time")
    public int time;


    public FightTimer() {
        super(PacketType.FIGHT_TIMER);
    }

}
