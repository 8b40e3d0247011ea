package top.qualemex.goland.logic.packets;

import app.network.GameSession;
import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * Like CompassPacket but without a locationId; it is routed to replaceEntries instead.
 */
public class CompassAllPacket extends BasePacket {
    @SerializedName(value = "questId")
    public int questId;
    @SerializedName(value = "items")
    public List<CompassItem> items;

    public CompassAllPacket() {
        super(PacketType.COMPASS_ALL);
    }

    @Override
    public void handle(GameSession session) {
        session.getLogic().getCompass().replaceEntries(this);
    }
}
