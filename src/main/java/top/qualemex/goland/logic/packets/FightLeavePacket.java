/*
 * Field-less packet of type FIGHT_LEAVE.
 */
package top.qualemex.goland.logic.packets;

public class FightLeavePacket extends BasePacket {
    public FightLeavePacket() {
        super(PacketType.FIGHT_LEAVE);
    }
}
