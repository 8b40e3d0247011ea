/*
 * List of clan fights, each a FightInfo read from the key list, plus a robbery flag.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClanFightsPacket extends BasePacket {
    @SerializedName("list")
    public List<FightInfo> clanFights;

    @SerializedName("robbery")
    public boolean robbery;

    public ClanFightsPacket() { super(PacketType.CLAN_FIGHTS); }
}
