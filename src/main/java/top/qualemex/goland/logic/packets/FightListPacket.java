package top.qualemex.goland.logic.packets;

import java.util.List;

/**
 * Fight list with duel and show flags; it has no handle of its own.
 */
public class FightListPacket extends BasePacket {
    @s0.c_2("items")
    public List<FightInfo> items;

    @s0.c_2("duel")
    public boolean duel;

    @s0.c_2("show")
    public boolean show;

    public FightListPacket() { super(PacketType.FIGHT_LIST); }
}
