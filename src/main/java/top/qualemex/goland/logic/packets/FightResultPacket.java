package top.qualemex.goland.logic.packets;

import java.util.List;
import app.network.GameSession;

public class FightResultPacket extends BasePacket {
    @s0.c_2("left")
    public List<PlayerProfile> left;

    @s0.c_2("right")
    public List<PlayerProfile> right;

    @s0.c_2("money")
    public int[] money;

    @s0.c_2("trophies")
    public List<String> trophies;

    @s0.c_2("trophiesId")
    public List<Integer> trophiesId;

    @s0.c_2("endurance")
    public int endurance;

    @s0.c_2("enduranceMax")
    public int enduranceMax;

    @s0.c_2("enduranceTime")
    public long enduranceTime;

    @s0.c_2("selection")
    public Boolean selection;

    @s0.c_2("block")
    public Boolean block;

    @s0.c_2("winbot")
    public String winbot;

    @s0.c_2("winplayer")
    public String winplayer;

    @s0.c_2("isFirstWinner")
    public boolean isFirstWinner = false;


    @Override
    public void handle(GameSession session) {
        // Endurance values are always copied, even when zero.
        session.getLogic().getHero().endurance = endurance;
        session.getLogic().getHero().enduranceMax = enduranceMax;
        session.getLogic().getHero().enduranceTime = enduranceTime;

        // The fight is cleared and marked over before the result is stored.
        session.getLogic().setCurrentFight(null);
        session.getLogic().getFightState().setInFight(false);

        session.getLogic().setFightResult(this);
        // The FIGHT_TIMER timer is cancelled once a result has arrived.
        session.getConnection().getTimers().cancel(PacketType.FIGHT_TIMER);

        // Win strings overwrite the hero only when present; a null keeps the previous value.
        if (winplayer != null)
            session.getLogic().getHero().winPlayer = winplayer;
        if (winbot != null)
            session.getLogic().getHero().winBot = winbot;
    }

    public FightResultPacket() { super(PacketType.FIGHT_RESULT); }
}
