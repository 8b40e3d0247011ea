/*
 * Totem data as four int arrays of types, ratios, gold costs and gold fees; handling stores the
 * packet in the session logic.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

import app.network.GameSession;

public class Totem extends BasePacket {

    @SerializedName("types")
    public int[] types;

    //доли участия
    @SerializedName("ratio")
    public int[] ratio;

    //стоймост тотемов в золоте
    @SerializedName("totemCostGold")
    public int[] totemCostGold;

    //комиссионные в золоте
    @SerializedName("totemFeeGold")
    public int[] totemFeeGold;


    public Totem() {
        super(PacketType.TOTEM);
    }


    @Override
    public void handle(GameSession ctx) {
        ctx.getLogic().setTotem(this);
    }
}
