package top.qualemex.goland.logic.packets;

/**
 * Plain data holder, not a packet; JSON key id maps to characterId.
 */
public class CharacterSummary {
    //идентификатор пользователя
    @s0.c_2("id")
    public long characterId;

    //имя пользователя
    @s0.c_2("name")
    public String name;

    //номер расы пользователя
    @s0.c_2("race")
    public int race;

    //уровень пользователя
    @s0.c_2("level")
    public int level;
}
