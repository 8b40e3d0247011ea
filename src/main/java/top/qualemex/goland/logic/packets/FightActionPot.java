/*
 * Packet naming a thing by thingId, typed FIGHT_ACTION_POT (id 12); the one-argument constructor
 * chains to the no-argument one first.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class FightActionPot extends BasePacket{

    @SerializedName("thingId")
    public long thingId;

    public FightActionPot(){
        super(PacketType.FIGHT_ACTION_POT);
    }

    public FightActionPot(long thingId){
        this();
        this.thingId = thingId;
    }

}
