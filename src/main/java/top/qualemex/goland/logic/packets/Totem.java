package top.qualemex.goland.logic.packets;

import app.network.GameSession;

public class Totem extends BasePacket {

    @s0.c_2("types")
    public int[] types;

    //доли участия
    @s0.c_2("ratio")
    public int[] ratio;

    //стоймост тотемов в золоте
    @s0.c_2("totemCostGold")
    public int[] totemCostGold;

    //комиссионные в золоте
    @s0.c_2("totemFeeGold")
    public int[] totemFeeGold;


    public Totem() {
        super(PacketType.TOTEM);
    }


    /**
     * Hands the packet to logic as is; no array lengths are checked here.
     */
    @Override
    public void handle(GameSession ctx) {
        ctx.getLogic().setTotem(this);
    }
}
