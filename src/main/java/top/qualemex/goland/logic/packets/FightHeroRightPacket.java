package top.qualemex.goland.logic.packets;

import s0.c_2;

/**
 * Right-side counterpart of FightHeroLeftPacket, without the constructor that takes data.
 */
public class FightHeroRightPacket extends BasePacket {
    @c_2(value = "data")
    public FightHero data;

    public FightHeroRightPacket() {
        super(PacketType.FIGHT_HERO_R);
    }
}
