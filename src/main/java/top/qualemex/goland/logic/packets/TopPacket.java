package top.qualemex.goland.logic.packets;

import java.util.List;

/**
 * One page of rating entries starting at first; clans is nullable.
 */
public class TopPacket extends BasePacket {
    @s0.c_2("list")
    public List<RatingEntry> entries;

    @s0.c_2("first")
    public int first;

    @s0.c_2("size")
    public int size;

    @s0.c_2("clans")
    public Boolean clans;

    public TopPacket() { super(PacketType.TOP); }
}
