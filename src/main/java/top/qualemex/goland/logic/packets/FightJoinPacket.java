package top.qualemex.goland.logic.packets;

import s0.c_2;

public class FightJoinPacket extends BasePacket {
    @c_2(value = "fightId")
    public long fightId;

    /**
     * Outgoing packet naming the fight to join.
     */
    public FightJoinPacket(long fightId) {
        super(PacketType.FIGHT_JOIN);
        this.fightId = fightId;
    }
}
