/*
 * Receives CONTACT_STATUS, pairing a contact id (a long) with an online flag.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class ContactStatusPacket extends BasePacket {
    @SerializedName(value = "id")
    public long id;
    @SerializedName(value = "online")
    public boolean online;

    public ContactStatusPacket() {
        super(PacketType.CONTACT_STATUS);
    }
}
