/*
 * Receives compass entries for a quest at one location and, when handled, passes the whole packet
 * to updateEntries on the compass held by the session logic.
 */
package top.qualemex.goland.logic.packets;

import app.network.GameSession;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public class CompassPacket extends BasePacket {
    @SerializedName(value = "questId")
    public int questId;
    @SerializedName(value = "locationId")
    public int locationId;
    @SerializedName(value = "items")
    public List<CompassItem> items;

    public CompassPacket() {
        super(PacketType.COMPASS);
    }

    @Override
    public void handle(GameSession session) {
        session.getLogic().getCompass().updateEntries(this);
    }
}
