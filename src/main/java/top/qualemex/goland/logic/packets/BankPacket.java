package top.qualemex.goland.logic.packets;

import java.util.List;

/**
 * The bank's product list, each with an id and a payment type.
 */
public class BankPacket extends BasePacket {
    @s0.c_2("productInfoList")
    public List<ProductEntry2> productInfos;

    public BankPacket() { super(PacketType.BANK); }
}
