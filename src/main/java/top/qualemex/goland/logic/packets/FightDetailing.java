/*
 * Fight summary with an id, a type, a name, a join flag and two sides, each a race and a FightItem
 * list. On handling, the whole packet is stored as the session's current fight detailing.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.network.GameSession;

//Информация о наборе участников перед боем
public class FightDetailing extends BasePacket {

    @SerializedName("fightId")
    public long fightId;

    /**
     * Gson matches this against FightType's constant names, not against dbValue.
     */
    @SerializedName("fightType")
    public FightType fightType;

    @SerializedName("race1")
    public int race1;

    @SerializedName("items1")
    public List<FightItem> items1;

    @SerializedName("race2")
    public int race2;

    @SerializedName("items2")
    public List<FightItem> items2;

    @SerializedName("fightName")
    public String fightName;

    @SerializedName("join")
    public Boolean join;

    public FightDetailing() {
        super(PacketType.FIGHT_DETAILING);
    }

    @Override
    public void handle(GameSession ctx) {
        ctx.getLogic().setFightDetailing(this);
    }

    /**
     * Throws on a null items1, as when the key is missing.
     */
    public boolean isItems1Empty() {
        return items1.isEmpty();
    }
}
