/*
 * One fighter entry inside the FightDetailing lists, with id, name, level, race, image and hit
 * points.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class FightItem {

    /**
     * The JSON key is id; the Java name is characterId.
     */
    @SerializedName("id")
    public long characterId;

    //имя
    @SerializedName("name")
    public String name;

    //уровень
    @SerializedName("level")
    public int level;

    //номер расы
    @SerializedName("race")
    public int race;

    //номер используемой картинки
    @SerializedName("imageId")
    public int imageId;

    @SerializedName("hits")
    public int hits;

    @SerializedName("maxHits")
    public int maxHits;
}
