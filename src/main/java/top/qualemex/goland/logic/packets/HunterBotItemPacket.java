package top.qualemex.goland.logic.packets;

import network.GameClient;
import s0.c_2;

/**
 * One hunter bot entry. HunterMonsterListPacket also uses it as the item type of its list.
 */
public class HunterBotItemPacket extends BasePacket {
    @c_2(value = "monsterId")
    public long monsterId;
    @c_2(value = "level")
    public int level;
    @c_2(value = "name")
    public String name;
    @c_2(value = "imageId")
    public int imageId;
    @c_2(value = "locationId")
    public int locationId;
    @c_2(value = "hp")
    public int hp;

    public HunterBotItemPacket() {
        super(PacketType.HUNTER_BOT_ITEM);
    }

    @Override
    public void handle(GameClient session) {
        // Adds itself to the location named by locationId, so the world must already know that
        // location.
        session.getLogic().getWorld().getLocation(locationId).addHunterBot(session, this);
    }
}
