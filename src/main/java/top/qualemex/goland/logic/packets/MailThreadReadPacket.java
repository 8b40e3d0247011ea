package top.qualemex.goland.logic.packets;

import s0.c_2;

/**
 * Outgoing packet built only with the thread id; it has no handle logic.
 */
public class MailThreadReadPacket extends BasePacket {
    @c_2(value = "id")
    public long id;

    public MailThreadReadPacket(long id) {
        super(PacketType.MAIL_THREAD_READ);
        this.id = id;
    }
}
