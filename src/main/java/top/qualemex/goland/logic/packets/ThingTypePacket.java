/*
 * Describes one item type: colour, level, bonuses, a cost pair, durability, limits, images, style
 * and text. Handling registers the type with the session. A short name is derived from name on
 * first request and then cached.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

import com.badlogic.gdx.utils.StringBuilder;
import app.network.GameSession;

public class ThingTypePacket extends BasePacket {
    @SerializedName("color")
    public int color;

    @SerializedName("typeId")
    public int typeId;

    @SerializedName("bonusHitMax")
    public int bonusHitMax;

    @SerializedName("bonusCriticalStunning")
    public int bonusCriticalStunning;

    @SerializedName("cost")
    public int[] cost;

    @SerializedName("description")
    public String description;

    @SerializedName("effects")
    public String[] effects;

    @SerializedName("initSteps")
    public int initSteps;

    @SerializedName("initValue")
    public int initValue;

    @SerializedName("durabilityMax")
    public int durabilityMax;

    @SerializedName("bonusAttack")
    public int bonusAttack;

    @SerializedName("bonusLosses")
    public int bonusLosses;

    @SerializedName("bonusProtection")
    public int bonusProtection;

    @SerializedName("bonusBlock")
    public int bonusBlock;

    @SerializedName("bonusAbsorbentLosses")
    public int bonusAbsorbentLosses;

    @SerializedName("level")
    public int level;

    @SerializedName("name")
    public String name;

    @SerializedName("term")
    public long term;

    @SerializedName("imageId")
    public int imageId;

    @SerializedName("style")
    public String style;

    @SerializedName("styleId")
    public int styleId;

    @SerializedName("maxCount")
    public int maxCount;

    @SerializedName("usesType")
    public int usesType;

    @SerializedName("imageFightId")
    public int imageFightId;

    /**
     * Null until getShortName first runs, and not reset if name changes later.
     */
    String shortNameCache;

    // one word: its first three letters; several words: their upper-cased initials
    private String buildShortName() {
        // Splits on single spaces. For example, "Shield" gives "Shi", "Ax" stays "Ax", and "iron
        // battle axe" gives "IBA".
        String[] words = name.split(" ");
        if (words.length == 1) {
            return name.substring(0, Math.min(3, name.length()));
        } else {
            StringBuilder str = new StringBuilder();
            for (String w : words) {
                str.n(w.substring(0, 1).toUpperCase());
            }
            return str.toString();
        }
    }

    @Override
    public void handle(GameSession session) {
        session.addThingType(this);
    }

    /**
     * cost must hold at least one element here, and at least two for getCostSecond, or the index
     * throws.
     */
    public int getCostFirst() { return this.cost[0]; }

    public int getCostSecond() { return this.cost[1]; }

    /**
     * name must be set before the first call, because the result is built from it once and reused
     * afterwards.
     */
    public String getShortName() {
        if (shortNameCache == null) {
            shortNameCache = buildShortName();
        }
        return shortNameCache;
    }

    public int getThingTypeId() { return typeId; }

    public ThingTypePacket() { super(PacketType.THING_TYPE); }
}
