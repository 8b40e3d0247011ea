package top.qualemex.goland.logic.packets;

import s0.c_2;

/**
 * Online flag for one contact id; it has no handle logic.
 */
public class ContactStatusPacket extends BasePacket {
    @c_2(value = "id")
    public long id;
    @c_2(value = "online")
    public boolean online;

    public ContactStatusPacket() {
        super(PacketType.CONTACT_STATUS);
    }
}
