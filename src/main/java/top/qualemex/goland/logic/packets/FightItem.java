package top.qualemex.goland.logic.packets;

public class FightItem {

    @s0.c_2("id")
    public long characterId;

    //имя
    @s0.c_2("name")
    public String name;

    //уровень
    @s0.c_2("level")
    public int level;

    //номер расы
    @s0.c_2("race")
    public int race;

    //номер используемой картинки
    @s0.c_2("imageId")
    public int imageId;

    /**
     * Current hit points paired with maxHits; nothing here bounds one by the other.
     */
    @s0.c_2("hits")
    public int hits;

    @s0.c_2("maxHits")
    public int maxHits;
}
