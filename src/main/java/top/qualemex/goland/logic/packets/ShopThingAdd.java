/*
 * Shop change packet naming a location and an item type; handling passes it to the shop state's
 * addThing.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

import app.network.GameSession;

//добавление предмета в магазин
public class ShopThingAdd extends BasePacket {

    @SerializedName("locationId")
    public int locationId;

    @SerializedName("typeId")
    public int typeId;

    public ShopThingAdd() {
        super(PacketType.SHOP_THING_ADD);
    }


    @Override
    public void handle(GameSession ctx) {
        ctx.getLogic().getShopState().addThing(this);
    }
}
