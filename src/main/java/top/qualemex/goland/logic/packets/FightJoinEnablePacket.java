package top.qualemex.goland.logic.packets;

import s0.c_2;

public class FightJoinEnablePacket extends BasePacket {
    @c_2(value = "enable")
    public boolean enable;

    public FightJoinEnablePacket() {
        super(PacketType.FIGHT_JOIN_ENABLE);
    }

    /**
     * Returns true even though the packet declares an enable field.
     */
    @Override
    public boolean isEmptyParam() {
        return true;
    }
}
