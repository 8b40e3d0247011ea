package top.qualemex.goland.logic.packets;

public class FightTimer extends BasePacket {

    /**
     * Returns true whatever value time holds.
     */
    @Override
    public boolean isEmptyParam() {
        return true;
    }

    @s0.c_2("time")
    public int time;


    public FightTimer() {
        super(PacketType.FIGHT_TIMER);
    }

}
