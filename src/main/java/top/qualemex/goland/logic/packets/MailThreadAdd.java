/*
 * Thread update packet: a thread id plus its latest message as a LastMessage object.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

//добавление/обновление последнего сообщения треда
public class MailThreadAdd extends BasePacket {
    @SerializedName("id")
    public long id;

    @SerializedName("mail")
    public LastMessage mail;

    public MailThreadAdd() {
        super(PacketType.MAIL_THREAD_ADD);
    }
}
