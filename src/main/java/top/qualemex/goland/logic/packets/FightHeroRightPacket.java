/*
 * Same shape as FightHeroLeftPacket but typed FIGHT_HERO_R, and it has only the empty constructor.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class FightHeroRightPacket extends BasePacket {
    @SerializedName(value = "data")
    public FightHero data;

    public FightHeroRightPacket() {
        super(PacketType.FIGHT_HERO_R);
    }
}
