package top.qualemex.goland.logic.packets;

import app.network.GameSession;

//удаление предмета из магазина
public class ShopThingRemove extends BasePacket {

    @s0.c_2("locationId")
    public int locationId;

    @s0.c_2("typeId")
    public int typeId;

    public ShopThingRemove() {
        super(PacketType.SHOP_THING_REMOVE);
    }

    @Override
    public void handle(GameSession ctx) {
        // Passes the whole packet, as ShopThingAdd does, carrying locationId and typeId.
        ctx.getLogic().getShop().removeThing(this);
    }
}
