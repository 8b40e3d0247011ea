package top.qualemex.goland.logic.packets;

import s0.c_2;

/**
 * handle is not overridden, so receiving this packet does nothing here.
 */
public class FightFinishPacket extends BasePacket {
    @c_2(value = "winner")
    public boolean winner;

    public FightFinishPacket() {
        super(PacketType.FIGHT_FINISH);
    }
}
