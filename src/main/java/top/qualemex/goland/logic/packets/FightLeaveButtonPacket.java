/*
 * Field-less packet of type FIGHT_LEAVE_BUTTON.
 */
package top.qualemex.goland.logic.packets;

public class FightLeaveButtonPacket extends BasePacket {
    public FightLeaveButtonPacket() {
        super(PacketType.FIGHT_LEAVE_BUTTON);
    }
}
