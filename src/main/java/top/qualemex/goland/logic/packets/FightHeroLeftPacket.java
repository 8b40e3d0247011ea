package top.qualemex.goland.logic.packets;

import s0.c_2;

public class FightHeroLeftPacket extends BasePacket {
    @c_2(value = "data")
    public FightHero data;

    public FightHeroLeftPacket() {
        super(PacketType.FIGHT_HERO_L);
    }

    public FightHeroLeftPacket(FightHero data) {
        // Chains to the no-arg constructor, so the type is set before data is stored.
        this();
        this.data = data;
    }
}
