/*
 * Outgoing request to create a clan, carrying only the chosen name.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class ClanCreatePacket extends BasePacket {
    @SerializedName("name")
    public String name;

    public ClanCreatePacket(String name) {
        super(PacketType.CLAN_CREATE);
        this.name = name;
    }
}
