package top.qualemex.goland.logic.packets;

public class FightListRequestPacket extends BasePacket {
    @s0.c_2("start")
    public boolean start;

    /**
     * duel stays true unless changed after construction.
     */
    @s0.c_2("duel")
    public boolean duel = true;

    public FightListRequestPacket(boolean isFight) {
        super(PacketType.FIGHT_LIST_REQUEST);
        this.start = isFight;
    }
}
