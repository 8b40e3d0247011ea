package top.qualemex.goland.logic.packets;

import java.util.List;

//Анимация в бою
public class FightEffects extends BasePacket {

    /**
     * The effects list is animation data; hits and hitsMax travel alongside it.
     */
    @s0.c_2("left")
    public boolean left;

    //Эффекты
    @s0.c_2("effects")
    public List<FightEffect> effects;

    @s0.c_2("hits")
    public int hits;

    /**
     * Plain ints; nothing here keeps hits within hitsMax.
     */
    @s0.c_2("hitsMax")
    public int hitsMax;

    //обозначения для номера анимации действий
    @s0.c_2("action")
    public int action;

    public FightEffects() {
        super(PacketType.FIGHT_EFFECTS);
    }
}
