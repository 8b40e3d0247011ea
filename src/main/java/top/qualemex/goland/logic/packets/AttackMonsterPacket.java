package top.qualemex.goland.logic.packets;

import s0.c_2;

public class AttackMonsterPacket extends BasePacket {
    @c_2(value = "locationId")
    int locationId;
    @c_2(value = "monsterId")
    int monsterId;

    /**
     * Outgoing packet naming a monster at a location.
     */
    public AttackMonsterPacket(int locationId, int monsterId) {
        super(PacketType.ATTACK_MONSTER);
        this.locationId = locationId;
        this.monsterId = monsterId;
    }
}
