package top.qualemex.goland.logic.packets;

public class QuestCheckPacket extends BasePacket {
    @s0.c_2("locationId")
    public int locationId;

    /**
     * The given location is sent under the name locationId.
     */
    public QuestCheckPacket(int locationOrigin) {
        super(PacketType.QUEST_CHECK);
        this.locationId = locationOrigin;
    }
}
