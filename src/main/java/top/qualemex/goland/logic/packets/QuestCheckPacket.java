/*
 * Asks the server to check quests at a location; the constructor argument is sent as locationId.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class QuestCheckPacket extends BasePacket {
    @SerializedName("locationId")
    public int locationId;

    public QuestCheckPacket(int locationOrigin) {
        super(PacketType.QUEST_CHECK);
        this.locationId = locationOrigin;
    }
}
