/*
 * Fight animation packet: a side flag, a list of FightEffect items, hit counts and an action
 * number.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//Анимация в бою
public class FightEffects extends BasePacket {

    @SerializedName("left")
    public boolean left;

    //Эффекты
    @SerializedName("effects")
    public List<FightEffect> effects;

    @SerializedName("hits")
    public int hits;

    @SerializedName("hitsMax")
    public int hitsMax;

    //обозначения для номера анимации действий
    @SerializedName("action")
    public int action;

    public FightEffects() {
        super(PacketType.FIGHT_EFFECTS);
    }
}
