package top.qualemex.goland.logic.packets;

import network.GameClient;
import s0.c_2;

public class ThingRemovePacket extends BasePacket {
    @c_2(value = "thingId")
    public long thingId;

    public ThingRemovePacket() {
        super(PacketType.THING_REMOVE);
    }

    @Override
    public void handle(GameClient session) {
        // Removes by thingId alone, with no hasPacket check as in ThingAddPacket.
        session.getLogic().getStorage().removeThing(thingId);
    }

}
