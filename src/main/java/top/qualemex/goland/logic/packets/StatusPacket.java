package top.qualemex.goland.logic.packets;

import network.GameClient;
import s0.c_2;

/**
 * Status-bar update from the server. handle passes the whole packet to the logic, so every field
 * below travels together.
 */
public class StatusPacket extends BasePacket {

    @c_2(value = "level")
    public int level;
    @c_2(value = "health")
    public int health;
    @c_2(value = "healthMax")
    public int healthMax;
    @c_2(value = "experience")
    public int experience;
    @c_2(value = "experienceStart")
    public int experienceStart;
    @c_2(value = "experienceMax")
    public int experienceMax;
    @c_2(value = "moneyReal")
    public int moneyReal;
    @c_2(value = "moneyGame")
    public int moneyGame;
    /**
     * ratio, reputation, rank and glory arrive as text, unlike the int counters around them.
     */
    @c_2(value = "ratio")
    public String ratio;
    @c_2(value = "reputation")
    public String reputation;
    @c_2(value = "rank")
    public String rank;
    @c_2(value = "glory")
    public String glory;
    @c_2(value = "buyback")
    public int buyback;
    @c_2(value = "rep")
    public int rep;
    @c_2(value = "repStart")
    public int repStart;
    @c_2(value = "repMax")
    public int repMax;

    public StatusPacket() {
        super(PacketType.STATUSBAR);
    }

    @Override
    public void handle(GameClient session) {
        // Dropped when no logic is attached yet. InitConfPacket is where the logic gets attached.
        if (session.getLogic() != null) {
            session.getLogic().setStats(this);
        }
    }

}
