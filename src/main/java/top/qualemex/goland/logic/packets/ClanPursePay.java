package top.qualemex.goland.logic.packets;

import s0.c_2;

public class ClanPursePay extends BasePacket{
    @c_2("gold")
    public int gold;

    /**
     * The only constructor, so every instance carries id 148 and an explicit gold amount.
     */
    public ClanPursePay(int gold){
        super(PacketType.CLAN_PURSE_PAY);
        this.gold = gold;
    }
}
