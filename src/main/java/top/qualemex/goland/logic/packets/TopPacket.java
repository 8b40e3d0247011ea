/*
 * One page of a rating table: its entries, a start index first, a size, and a clans flag that
 * stays null when absent.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopPacket extends BasePacket {
    @SerializedName("list")
    public List<RatingEntry> entries;

    @SerializedName("first")
    public int first;

    @SerializedName("size")
    public int size;

    @SerializedName("clans")
    public Boolean clans;

    public TopPacket() { super(PacketType.TOP); }
}
