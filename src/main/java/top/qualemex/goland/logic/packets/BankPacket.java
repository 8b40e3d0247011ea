/*
 * Bank product list. Gson fills productInfos from the productInfoList key, and each entry holds a
 * product id and a payment type.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BankPacket extends BasePacket {
    @SerializedName("productInfoList")
    public List<ProductEntry2> productInfos;

    public BankPacket() { super(PacketType.BANK); }
}
