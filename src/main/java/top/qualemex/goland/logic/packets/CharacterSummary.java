package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

/**
 * Plain data holder, not a packet; JSON key id maps to characterId.
 */
public class CharacterSummary {
    //идентификатор пользователя
    @SerializedName("id")
    public long characterId;

    //имя пользователя
    @SerializedName("name")
    public String name;

    //номер расы пользователя
    @SerializedName("race")
    public int race;

    //уровень пользователя
    @SerializedName("level")
    public int level;
}
