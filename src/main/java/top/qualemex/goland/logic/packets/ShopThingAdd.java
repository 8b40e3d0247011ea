package top.qualemex.goland.logic.packets;

import app.network.GameSession;

//добавление предмета в магазин
public class ShopThingAdd extends BasePacket {

    @s0.c_2("locationId")
    public int locationId;

    @s0.c_2("typeId")
    public int typeId;

    public ShopThingAdd() {
        super(PacketType.SHOP_THING_ADD);
    }


    @Override
    public void handle(GameSession ctx) {
        // Passes the whole packet, so the shop gets both locationId and typeId.
        ctx.getLogic().getShop().addThing(this);
    }
}
