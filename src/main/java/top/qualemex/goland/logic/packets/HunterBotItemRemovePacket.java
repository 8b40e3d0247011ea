package top.qualemex.goland.logic.packets;

import network.GameClient;
import s0.c_2;

public class HunterBotItemRemovePacket extends BasePacket {
    @c_2(value = "monsterId")
    public long monsterId;
    @c_2(value = "locationId")
    public int locationId;

    public HunterBotItemRemovePacket() {
        super(PacketType.HUNTER_BOT_ITEM_REMOVE);
    }

    @Override
    public void handle(GameClient session) {
        // Removes the bot by monsterId from the location named by locationId, which must already
        // exist in the world.
        session.getLogic().getWorld().getLocation(locationId).removeHunterBot(session, monsterId);
    }
}
