/*
 * One dialog as received: its id, its name, a receiving flag and its mail messages as LastMessage
 * entries.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

import java.util.Collection;

public class DialogPacket extends BasePacket {
    @SerializedName("name")
    public String dialogName;

    @SerializedName("receiving")
    public boolean receiving;

    @SerializedName("mail")
    public Collection<LastMessage> mailMessages;

    @SerializedName("id")
    public long dialogId;

    public DialogPacket() { super(PacketType.DIALOG); }
}
