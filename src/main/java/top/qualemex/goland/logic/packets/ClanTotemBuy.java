/*
 * Fieldless packet; its type CLAN_TOTEM_BUY is its whole content.
 */
package top.qualemex.goland.logic.packets;

//покупка тотема
public class ClanTotemBuy extends BasePacket {

    public ClanTotemBuy() {
        super(PacketType.CLAN_TOTEM_BUY);
    }
}
