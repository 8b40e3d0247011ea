/*
 * Gson-filled reply that echoes a purchase's token and product id and adds an integer result code.
 * It has no handle logic.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class BankPurchaseResult extends BasePacket {
    @SerializedName("token")
    public String token;

    @SerializedName("productId")
    public String productId;

    @SerializedName("result")
    public int result;

    public BankPurchaseResult() {
        super(PacketType.BANK_PURCHASE_RESULT);
    }
}
