package top.qualemex.goland.logic.packets;

/**
 * Health comes in pairs with its maximum, both for the acting side and for the aim.
 */
public class FightBlow extends BasePacket {

    @s0.c_2("directionLeft")
    public boolean directionLeft;

    @s0.c_2("id")
    public int id;

    @s0.c_2("historyId")
    public int historyId;

    @s0.c_2("shield")
    public boolean shield;

    @s0.c_2("health")
    public int health;

    @s0.c_2("healthMax")
    public int healthMax;

    @s0.c_2("aimAction")
    public int aimAction;

    @s0.c_2("aimShield")
    public boolean aimShield;

    @s0.c_2("aimHealth")
    public int aimHealth;

    @s0.c_2("aimHealthMax")
    public int aimHealthMax;

    @s0.c_2("stunning")
    public boolean stunning;

    @s0.c_2("detailing")
    public FightDetailing detailing;


    public FightBlow() {
        super(PacketType.FIGHT_BLOW);
    }

    /**
     * Only exactly zero counts as dead; a negative aimHealth does not.
     */
    public boolean isAimDead() {
        return aimHealth == 0;
    }

    public boolean isDirectionLeft() {
        return directionLeft;
    }
}
