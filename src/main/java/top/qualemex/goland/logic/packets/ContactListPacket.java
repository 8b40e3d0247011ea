/*
 * Receives CONTACT_LIST as a list of ContactPacket entries together with fromIndex, total and an
 * isFriends flag; the entries are whole packets nested as plain data.
 */
package top.qualemex.goland.logic.packets;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class ContactListPacket extends BasePacket {
    @SerializedName(value = "fromIndex")
    public int fromIndex;
    @SerializedName(value = "total")
    public int total;
    @SerializedName(value = "items")
    public List<ContactPacket> items;
    @SerializedName(value = "isFriends")
    public boolean isFriends;

    public ContactListPacket() {
        super(PacketType.CONTACT_LIST);
    }
}
