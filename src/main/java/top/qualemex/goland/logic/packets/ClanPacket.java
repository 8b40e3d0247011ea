/*
 * Receives a clan's state as CLAN and, when handled, hands the whole object to the logic's
 * setClan. Some fields read JSON keys that differ from their names: "rent" fills income and
 * "totem" fills currentLevel.
 */
package top.qualemex.goland.logic.packets;

import app.network.GameSession;
import com.google.gson.annotations.SerializedName;

public class ClanPacket extends BasePacket {
    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "own")
    public boolean own;
    @SerializedName(value = "place")
    public long place;
    @SerializedName(value = "race")
    public int race;
    @SerializedName(value = "name")
    public String name;
    @SerializedName(value = "totemFrozen")
    public boolean totemFrozen;
    @SerializedName(value = "userTotem")
    public int userTotem;
    @SerializedName(value = "leaveTime")
    public long leaveTime;
    @SerializedName(value = "status")
    public int status;
    @SerializedName(value = "maxMastersCount")
    public int maxMastersCount;
    /**
     * An Integer, so a missing "rent" key leaves it null rather than 0.
     */
    @SerializedName(value = "rent")
    public Integer income;
    @SerializedName(value = "ratio")
    public int ratio = 0;
    @SerializedName(value = "minimumRatio")
    public int minimumRatio = 0;
    @SerializedName(value = "purse")
    public int purse = 0;
    @SerializedName(value = "totem")
    public int currentLevel = 0;

    public ClanPacket() {
        super(PacketType.CLAN);
    }

    /**
     * Calls getLogic() with no null check, so a logic object must already be attached, as
     * InitConfPacket's handling does.
     */
    @Override
    public void handle(GameSession session) {
        // Hands the whole packet to setClan.
        session.getLogic().setClan(this);
    }
}
