/*
 * Reports a button press in a quest: the quest id, the button number and the location. The
 * no-argument constructor leaves all three at zero, for Gson to fill.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class QuestButtonPressPacket extends BasePacket {
    @SerializedName("questId")
    public int questId;

    @SerializedName("buttonNumber")
    public int buttonNumber;

    @SerializedName("locationId")
    public int locationId;

    public QuestButtonPressPacket() { super(PacketType.QUEST_BUTTON_PRESS); }

    public QuestButtonPressPacket(int questId, int buttonNumber, int locationId) {
        super(PacketType.QUEST_BUTTON_PRESS);
        this.questId = questId;
        this.buttonNumber = buttonNumber;
        this.locationId = locationId;
    }
}
