/*
 * Closes a fight on the client. Handling copies the hero's endurance values, clears the fight
 * state, deactivates the arena, stores this packet as the fight result and cancels the pending
 * FIGHT_TIMER packet.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import app.network.GameSession;

public class FightResultPacket extends BasePacket {
    @SerializedName("left")
    public List<PlayerProfile> left;

    @SerializedName("right")
    public List<PlayerProfile> right;

    @SerializedName("money")
    public int[] money;

    @SerializedName("trophies")
    public List<String> trophies;

    @SerializedName("trophiesId")
    public List<Integer> trophiesId;

    @SerializedName("endurance")
    public int endurance;

    @SerializedName("enduranceMax")
    public int enduranceMax;

    @SerializedName("enduranceTime")
    public long enduranceTime;

    /**
     * selection and block are boxed, so a missing key leaves them null instead of false.
     */
    @SerializedName("selection")
    public Boolean selection;

    @SerializedName("block")
    public Boolean block;

    @SerializedName("winbot")
    public String winbot;

    @SerializedName("winplayer")
    public String winplayer;

    @SerializedName("isFirstWinner")
    public boolean isFirstWinner = false;


    @Override
    public void handle(GameSession session) {
        session.getLogic().getHero().endurance = endurance;
        session.getLogic().getHero().enduranceMax = enduranceMax;
        session.getLogic().getHero().enduranceTime = enduranceTime;

        // The fight state is cleared before the result is stored, so code that reads the result
        // sees no active fight.
        session.getLogic().setFightState(null);
        session.getLogic().getArenaState().setActive(false);

        session.getLogic().setFightResult(this);
        // Cancelling FIGHT_TIMER in the packet registry stops timer packets for a fight that is
        // already over.
        session.getConnection().getPacketRegistry().cancel(PacketType.FIGHT_TIMER);

        // The win names are replaced only when the server sends them; a null keeps the hero's
        // earlier value.
        if (winplayer != null)
            session.getLogic().getHero().winPlayer = winplayer;
        if (winbot != null)
            session.getLogic().getHero().winBot = winbot;
    }

    public FightResultPacket() { super(PacketType.FIGHT_RESULT); }
}
