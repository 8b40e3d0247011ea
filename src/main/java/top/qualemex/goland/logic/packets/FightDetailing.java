package top.qualemex.goland.logic.packets;

import java.util.List;

import app.network.GameSession;

//Информация о наборе участников перед боем
public class FightDetailing extends BasePacket {

    @s0.c_2("fightId")
    public long fightId;

    @s0.c_2("fightType")
    public FightType fightType;

    /**
     * Side 1 and side 2 each pair a race number with its list of participants.
     */
    @s0.c_2("race1")
    public int race1;

    @s0.c_2("items1")
    public List<FightItem> items1;

    @s0.c_2("race2")
    public int race2;

    @s0.c_2("items2")
    public List<FightItem> items2;

    @s0.c_2("fightName")
    public String fightName;

    @s0.c_2("join")
    public Boolean join;

    public FightDetailing() {
        super(PacketType.FIGHT_DETAILING);
    }

    @Override
    public void handle(GameSession ctx) {
        ctx.getLogic().setFightDetailing(this);
    }

    /**
     * Throws NullPointerException if items1 was never set; only an empty, non-null list returns
     * true.
     */
    public boolean isItems1Empty() {
        return items1.isEmpty();
    }
}
