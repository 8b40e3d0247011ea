/*
 * Receives the whole monster list of one location and, when handled, gives it to that location's
 * setEntries. HunterBotItemPacket and HunterBotItemRemovePacket change one entry at a time
 * instead.
 */
package top.qualemex.goland.logic.packets;

import app.network.GameSession;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public class HunterMonsterListPacket extends BasePacket {
    @SerializedName(value = "locationId")
    public int locationId;
    @SerializedName(value = "items")
    public List<HunterBotItemPacket> items;

    public HunterMonsterListPacket() {
        super(PacketType.HUNTER_MONSTER_LIST);
    }

    @Override
    public void handle(GameSession session) {
        // Passes items unchanged to setEntries for the location named by locationId.
        session.getLogic().getWorld().getOrCreateLocation(locationId).setEntries(items);
    }
}
