package top.qualemex.goland.logic.packets;

import network.GameClient;
import java.util.List;
import s0.c_2;

/**
 * Compass targets for one quest at one location. handle gives the packet to the battle object
 * unchanged.
 */
public class CompassPacket extends BasePacket {
    @c_2(value = "questId")
    public int questId;
    @c_2(value = "locationId")
    public int locationId;
    @c_2(value = "items")
    public List<CompassItem> items;

    public CompassPacket() {
        super(PacketType.COMPASS);
    }

    @Override
    public void handle(GameClient session) {
        session.getLogic().getBattle().updateCompass(this);
    }
}
