/*
 * Packet with no fields; its only content is the FIGHT_RESULT_OK type.
 */
package top.qualemex.goland.logic.packets;

public class FightResultOk extends BasePacket {
    public FightResultOk() {
        super(PacketType.FIGHT_RESULT_OK);
    }
}
