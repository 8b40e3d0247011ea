package top.qualemex.goland.logic.packets;

import network.GameClient;
import s0.c_2;

public class ThingAddPacket extends BasePacket {
    @c_2(value = "thingId")
    public long thingId;
    @c_2(value = "typeId")
    public int typeId;
    @c_2(value = "wear")
    public boolean wear;
    @c_2(value = "creation")
    public long creation;

    public ThingAddPacket() {
        super(PacketType.THING_ADD);
    }

    @Override
    public void handle(GameClient session) {
        // Ignored unless session.hasPacket reports this typeId; otherwise the thing goes into
        // storage.
        if (session.hasPacket(typeId)) {
            session.getLogic().getStorage().addThing(this);
        }
    }
}
