package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Entries are LandPacket objects, each built with its own LAND type.
 */
public class LandListPacket extends BasePacket {
    @SerializedName("list")
    public List<LandPacket> landList;

    public LandListPacket() { super(PacketType.LAND_LIST); }
}
