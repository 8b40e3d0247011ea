/*
 * Outgoing purchase packet that pairs a product id with a purchase token.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class BankPurchase extends BasePacket {
    @SerializedName("token")
    public String token;

    @SerializedName("productId")
    public String productId;

    /**
     * Argument order is productId first, then the token, which is the reverse of the field order.
     */
    public BankPurchase(String productId, String purchaseToken) {
        super(PacketType.BANK_PURCHASE);
        this.productId = productId;
        this.token = purchaseToken;
    }
}
