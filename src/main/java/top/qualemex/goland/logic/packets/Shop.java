package top.qualemex.goland.logic.packets;

import app.network.GameSession;
import java.util.List;
import s0.c_2;

public class Shop extends BasePacket {
    public Shop(){
        super(PacketType.SHOP);
    }


    /**
     * Hands the packet to the session itself, not to session.getLogic() as other packets here do.
     */
    @Override
    public void handle(GameSession session) {
        session.handle(this);
    }

    public int getShopId() {
        return shopId;
    }

    /**
     * Fields follow the methods. typeIds is a reference, so it stays null until assigned; callers
     * should handle null as well as empty.
     */
    @c_2("shopId")
    public int shopId;
    @c_2("factorBuy")
    public float factorBuy;
    @c_2("factorSell")
    public float factorSell;
    @c_2("factorPlatinaBuy")
    public float factorPlatinaBuy;
    @c_2("factorPlatinaSell")
    public float factorPlatinaSell;
    @c_2("types")
    public List<Integer> typeIds;
}
