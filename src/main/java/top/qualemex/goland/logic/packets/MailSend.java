package top.qualemex.goland.logic.packets;

public class MailSend extends BasePacket {

    //получатель
    @s0.c_2("id")
    public long id;

    //текст
    @s0.c_2("text")
    public String text;

    //отправление сообщения
    public MailSend(long id, String text) {
        // The only constructor; both recipient and text must be supplied.
        super(PacketType.MAIL_SEND);
        this.id = id;
        this.text = text;
    }


}
