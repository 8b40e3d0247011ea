/*
 * Sends MAIL_THREAD_READ with one long id under the key "id", set by its only constructor.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class MailThreadReadPacket extends BasePacket {
    @SerializedName(value = "id")
    public long id;

    public MailThreadReadPacket(long id) {
        super(PacketType.MAIL_THREAD_READ);
        this.id = id;
    }
}
