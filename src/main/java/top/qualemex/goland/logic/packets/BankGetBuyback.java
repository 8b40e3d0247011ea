/*
 * Outgoing packet built from one product entry and a user id, serialized under the keys buyBack
 * and userId.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class BankGetBuyback extends BasePacket {
    @SerializedName("buyBack")
    ProductEntry buyBack;

    @SerializedName("userId")
    long userId;

    public BankGetBuyback(ProductEntry buyBack, long userId) {
        super(PacketType.BANK_GET_BUYBACK);
        this.buyBack = buyBack;
        this.userId = userId;
    }
}
