package top.qualemex.goland.logic.packets;

public class FightActionShield extends BasePacket {

    @s0.c_2("shield")
    boolean shield;

    public FightActionShield() {
        super(PacketType.FIGHT_ACTION_SHIELD);
    }

    public FightActionShield(boolean shield) {
        // Runs the no-arg constructor first so the packet type is set.
        this();
        this.shield = shield;
    }
}
