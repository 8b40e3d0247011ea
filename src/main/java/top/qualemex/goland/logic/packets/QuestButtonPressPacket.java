package top.qualemex.goland.logic.packets;

public class QuestButtonPressPacket extends BasePacket {
    @s0.c_2("questId")
    public int questId;

    @s0.c_2("buttonNumber")
    public int buttonNumber;

    @s0.c_2("locationId")
    public int locationId;

    public QuestButtonPressPacket() { super(PacketType.QUEST_BUTTON_PRESS); }

    /**
     * Reports which numbered button was pressed, for quest questId at locationId.
     */
    public QuestButtonPressPacket(int questId, int buttonNumber, int locationId) {
        super(PacketType.QUEST_BUTTON_PRESS);
        this.questId = questId;
        this.buttonNumber = buttonNumber;
        this.locationId = locationId;
    }
}
