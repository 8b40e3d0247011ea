/*
 * Mail to send: a recipient id and text, filled only by the one constructor.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class MailSend extends BasePacket {

    //получатель
    @SerializedName("id")
    public long id;

    //текст
    @SerializedName("text")
    public String text;

    //отправление сообщения
    public MailSend(long id, String text) {
        super(PacketType.MAIL_SEND);
        this.id = id;
        this.text = text;
    }


}
