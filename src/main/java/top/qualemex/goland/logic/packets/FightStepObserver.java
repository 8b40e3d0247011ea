/*
 * Packet typed FIGHT_STEP_OBSERVER (id 204) whose JSON keys id and hits fill targetId and
 * hitCount.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class FightStepObserver extends BasePacket {

    @SerializedName("id")
    public long targetId;
    @SerializedName("hits")
    public int hitCount;


    public FightStepObserver(){
        super(PacketType.FIGHT_STEP_OBSERVER);
    }
}
