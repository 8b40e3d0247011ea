/*
 * Shop details read from JSON: a shop id, four float price factors for buying and selling, and a
 * list of ids from the types key.
 */
package top.qualemex.goland.logic.packets;

import app.network.GameSession;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public class Shop extends BasePacket {
    public Shop(){
        super(PacketType.SHOP);
    }


    @Override
    public void handle(GameSession session) {
        // Delegates to the GameSession overload that takes a Shop, so the handling for this packet
        // is done by the session.
        session.handle(this);
    }

    public int getShopId() {
        return shopId;
    }

    @SerializedName("shopId")
    public int shopId;
    @SerializedName("factorBuy")
    public float factorBuy;
    @SerializedName("factorSell")
    public float factorSell;
    @SerializedName("factorPlatinaBuy")
    public float factorPlatinaBuy;
    @SerializedName("factorPlatinaSell")
    public float factorPlatinaSell;
    @SerializedName("types")
    public List<Integer> typeIds;
}
