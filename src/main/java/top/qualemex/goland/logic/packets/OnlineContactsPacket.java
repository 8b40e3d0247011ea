package top.qualemex.goland.logic.packets;

import java.util.List;
import s0.c_2;

/**
 * Contact ids as longs, matching the type of ContactPacket.id.
 */
public class OnlineContactsPacket extends BasePacket {
    @c_2(value = "list")
    public List<Long> list;

    public OnlineContactsPacket() {
        super(PacketType.ONLINE_CONTACTS);
    }
}
