package top.qualemex.goland.logic.packets;

import java.util.List;

/**
 * Entries are LandPacket objects, each built with its own LAND type.
 */
public class LandListPacket extends BasePacket {
    @s0.c_2("list")
    public List<LandPacket> landList;

    public LandListPacket() { super(PacketType.LAND_LIST); }
}
