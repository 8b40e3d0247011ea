/*
 * Per-step fight snapshot of one participant: id, name, level, race, image, current and maximum
 * hits, plus a list of FightEffect entries. It has no handle logic.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FightStep extends BasePacket {
    @SerializedName("id")
    public long id;

    @SerializedName("name")
    public String name;

    @SerializedName("level")
    public int level;

    @SerializedName("race")
    public int race;

    @SerializedName("imageId")
    public int imageId;

    @SerializedName("hits")
    public int hits;

    @SerializedName("maxHits")
    public int maxHits;

    /**
     * Has no initializer, so it stays null when the payload omits effects.
     */
    @SerializedName("effects")
    public List<FightEffect> effects;

    public FightStep() {
        super(PacketType.FIGHT_STEP);
    }
}
