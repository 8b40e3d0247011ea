/*
 * List of fights read from the key items, together with duel and show flags.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FightListPacket extends BasePacket {
    @SerializedName("items")
    public List<FightInfo> items;

    @SerializedName("duel")
    public boolean duel;

    @SerializedName("show")
    public boolean show;

    public FightListPacket() { super(PacketType.FIGHT_LIST); }
}
