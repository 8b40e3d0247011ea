package top.qualemex.goland.logic.packets;

import network.GameClient;
import java.util.List;
import s0.c_2;

public class HunterMonsterListPacket extends BasePacket {
    @c_2(value = "locationId")
    public int locationId;
    @c_2(value = "items")
    public List<HunterBotItemPacket> items;

    public HunterMonsterListPacket() {
        super(PacketType.HUNTER_MONSTER_LIST);
    }

    @Override
    public void handle(GameClient session) {
        // Passes items unchanged to setHunterBots for the location named by locationId.
        session.getLogic().getWorld().getLocation(locationId).setHunterBots(items);
    }
}
