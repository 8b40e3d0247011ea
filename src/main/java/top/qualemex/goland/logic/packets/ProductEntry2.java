package top.qualemex.goland.logic.packets;

/**
 * One bank product: its id and payment type, as listed in BankPacket.
 */
public class ProductEntry2 {
    @s0.c_2("productId")
    public String productId;

    @s0.c_2("productType")
    public PaymentType productType;
}
