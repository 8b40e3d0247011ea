package top.qualemex.goland.logic.packets;

import java.util.List;
import s0.c_2;

public class ContactListPacket extends BasePacket {
    /**
     * One batch of contacts; fromIndex, total and isFriends are used as sent.
     */
    @c_2(value = "fromIndex")
    public int fromIndex;
    @c_2(value = "total")
    public int total;
    @c_2(value = "items")
    public List<ContactPacket> items;
    @c_2(value = "isFriends")
    public boolean isFriends;

    public ContactListPacket() {
        super(PacketType.CONTACT_LIST);
    }
}
