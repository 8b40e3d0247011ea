package top.qualemex.goland.logic.packets;

//добавление/обновление последнего сообщения треда
public class MailThreadAdd extends BasePacket {
    @s0.c_2("id")
    public long id;

    @s0.c_2("mail")
    public LastMessage mail;

    /**
     * Does not override handle, so receiving it runs no logic here.
     */
    public MailThreadAdd() {
        super(PacketType.MAIL_THREAD_ADD);
    }
}
