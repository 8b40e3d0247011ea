package top.qualemex.goland.logic.packets;

import network.GameClient;
import java.util.List;
import s0.c_2;

/**
 * Like CompassPacket but without a locationId; it is routed to updateCompassAll instead.
 */
public class CompassAllPacket extends BasePacket {
    @c_2(value = "questId")
    public int questId;
    @c_2(value = "items")
    public List<CompassItem> items;

    public CompassAllPacket() {
        super(PacketType.COMPASS_ALL);
    }

    @Override
    public void handle(GameClient session) {
        session.getLogic().getBattle().updateCompassAll(this);
    }
}
