package top.qualemex.goland.logic.packets;

import com.badlogic.gdx.utils.StringBuilder;
import app.network.GameSession;

public class ThingTypePacket extends BasePacket {
    @s0.c_2("color")
    public int color;

    @s0.c_2("typeId")
    public int typeId;

    @s0.c_2("bonusHitMax")
    public int bonusHitMax;

    @s0.c_2("bonusCriticalStunning")
    public int bonusCriticalStunning;

    @s0.c_2("cost")
    public int[] cost;

    @s0.c_2("description")
    public String description;

    @s0.c_2("effects")
    public String[] effects;

    @s0.c_2("initSteps")
    public int initSteps;

    @s0.c_2("initValue")
    public int initValue;

    @s0.c_2("durabilityMax")
    public int durabilityMax;

    @s0.c_2("bonusAttack")
    public int bonusAttack;

    @s0.c_2("bonusLosses")
    public int bonusLosses;

    @s0.c_2("bonusProtection")
    public int bonusProtection;

    @s0.c_2("bonusBlock")
    public int bonusBlock;

    @s0.c_2("bonusAbsorbentLosses")
    public int bonusAbsorbentLosses;

    @s0.c_2("level")
    public int level;

    @s0.c_2("name")
    public String name;

    @s0.c_2("term")
    public long term;

    @s0.c_2("imageId")
    public int imageId;

    @s0.c_2("style")
    public String style;

    @s0.c_2("styleId")
    public int styleId;

    @s0.c_2("maxCount")
    public int maxCount;

    @s0.c_2("usesType")
    public int usesType;

    @s0.c_2("imageFightId")
    public int imageFightId;

    String shortNameCache;

    // one word: its first three letters; several words: their upper-cased initials
    private String buildShortName() {
        // Requires a non-null name.
        String[] words = name.split(" ");
        if (words.length == 1) {
            // A single word keeps its first three letters as written. "Dagger" gives "Dag", and a
            // two-letter word stays whole.
            return name.substring(0, Math.min(3, name.length()));
        } else {
            StringBuilder str = new StringBuilder();
            for (String w : words) {
                // Several words give upper-cased initials, so "dark iron shield" gives "DIS".
                str.n(w.substring(0, 1).toUpperCase());
            }
            return str.toString();
        }
    }

    @Override
    public void handle(GameSession session) {
        // The whole packet is handed to the session rather than changing logic state here.
        session.addPacket(this);
    }

    /**
     * cost must hold at least two entries, because getCostSecond reads index 1.
     */
    public int getCostFirst() { return this.cost[0]; }

    public int getCostSecond() { return this.cost[1]; }

    public String getShortName() {
        // Built once and cached, so a later change to name does not change the short name.
        if (shortNameCache == null) {
            shortNameCache = buildShortName();
        }
        return shortNameCache;
    }

    public int getTypeId2() { return typeId; }

    public ThingTypePacket() { super(PacketType.THING_TYPE); }
}
