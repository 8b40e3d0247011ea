/*
 * Wraps one FightHero under the key "data" as a FIGHT_HERO_L packet.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class FightHeroLeftPacket extends BasePacket {
    @SerializedName(value = "data")
    public FightHero data;

    public FightHeroLeftPacket() {
        super(PacketType.FIGHT_HERO_L);
    }

    /**
     * Chains to this() so the type is set before data is stored.
     */
    public FightHeroLeftPacket(FightHero data) {
        this();
        this.data = data;
    }
}
