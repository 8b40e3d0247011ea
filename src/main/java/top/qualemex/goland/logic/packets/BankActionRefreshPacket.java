/*
 * Field-less packet of type BANK_ACTION_REFRESH; only its type goes over the wire.
 */
package top.qualemex.goland.logic.packets;

public class BankActionRefreshPacket extends BasePacket {
    public BankActionRefreshPacket() { super(PacketType.BANK_ACTION_REFRESH); }
}
