/*
 * Removes one monster, identified by monsterId, from the location given by locationId when
 * handled.
 */
package top.qualemex.goland.logic.packets;

import app.network.GameSession;
import com.google.gson.annotations.SerializedName;

public class HunterBotItemRemovePacket extends BasePacket {
    @SerializedName(value = "monsterId")
    public long monsterId;
    @SerializedName(value = "locationId")
    public int locationId;

    public HunterBotItemRemovePacket() {
        super(PacketType.HUNTER_BOT_ITEM_REMOVE);
    }

    @Override
    public void handle(GameSession session) {
        // The location is reached the same way as when adding, and removal goes by monster id
        // alone, so no other monster fields are needed.
        session.getLogic().getWorld().getOrCreateLocation(locationId).removeEntry(session, monsterId);
    }
}
