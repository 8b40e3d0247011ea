/*
 * Receives ONLINE_CONTACTS as a list of long contact ids under the key "list", with no handling of
 * its own.
 */
package top.qualemex.goland.logic.packets;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class OnlineContactsPacket extends BasePacket {
    @SerializedName(value = "list")
    public List<Long> list;

    public OnlineContactsPacket() {
        super(PacketType.ONLINE_CONTACTS);
    }
}
