/*
 * Receives the status-bar figures (level, health, experience bounds, both kinds of money,
 * reputation values and text fields) and hands the whole packet to setStats. ratio, reputation,
 * rank and glory arrive as strings, while rep, repStart and repMax are numbers.
 */
package top.qualemex.goland.logic.packets;

import app.network.GameSession;
import com.google.gson.annotations.SerializedName;

public class StatusPacket extends BasePacket {

    @SerializedName(value = "level")
    public int level;
    @SerializedName(value = "health")
    public int health;
    @SerializedName(value = "healthMax")
    public int healthMax;
    @SerializedName(value = "experience")
    public int experience;
    @SerializedName(value = "experienceStart")
    public int experienceStart;
    @SerializedName(value = "experienceMax")
    public int experienceMax;
    @SerializedName(value = "moneyReal")
    public int moneyReal;
    @SerializedName(value = "moneyGame")
    public int moneyGame;
    @SerializedName(value = "ratio")
    public String ratio;
    @SerializedName(value = "reputation")
    public String reputation;
    @SerializedName(value = "rank")
    public String rank;
    @SerializedName(value = "glory")
    public String glory;
    @SerializedName(value = "buyback")
    public int buyback;
    @SerializedName(value = "rep")
    public int rep;
    @SerializedName(value = "repStart")
    public int repStart;
    @SerializedName(value = "repMax")
    public int repMax;

    public StatusPacket() {
        super(PacketType.STATUSBAR);
    }

    /**
     * Skips the update when no logic is attached, e.g. for a status that arrives before
     * InitConfPacket has been handled.
     */
    @Override
    public void handle(GameSession session) {
        if (session.getLogic() != null) {
            session.getLogic().setStats(this);
        }
    }

}
