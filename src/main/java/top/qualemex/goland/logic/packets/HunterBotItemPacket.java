/*
 * Describes one monster at a location and, when handled, adds itself to that location of the
 * world. HunterMonsterListPacket uses the same class for its list items.
 */
package top.qualemex.goland.logic.packets;

import app.network.GameSession;
import com.google.gson.annotations.SerializedName;

public class HunterBotItemPacket extends BasePacket {
    @SerializedName(value = "monsterId")
    public long monsterId;
    @SerializedName(value = "level")
    public int level;
    @SerializedName(value = "name")
    public String name;
    @SerializedName(value = "imageId")
    public int imageId;
    @SerializedName(value = "locationId")
    public int locationId;
    @SerializedName(value = "hp")
    public int hp;

    public HunterBotItemPacket() {
        super(PacketType.HUNTER_BOT_ITEM);
    }

    @Override
    public void handle(GameSession session) {
        // Fetches or creates the location for locationId, then passes the session and this packet
        // itself to addEntry.
        session.getLogic().getWorld().getOrCreateLocation(locationId).addEntry(session, this);
    }
}
