/*
 * Counterpart of ShopThingAdd with the same location and type fields; handling passes it to the
 * shop state's removeThing.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

import app.network.GameSession;

//удаление предмета из магазина
public class ShopThingRemove extends BasePacket {

    @SerializedName("locationId")
    public int locationId;

    @SerializedName("typeId")
    public int typeId;

    public ShopThingRemove() {
        super(PacketType.SHOP_THING_REMOVE);
    }

    @Override
    public void handle(GameSession ctx) {
        ctx.getLogic().getShopState().removeThing(this);
    }
}
