/*
 * Paged contacts request: fromIndex and count select the window, and filterFriends narrows it.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class ContactsRequestPacket extends BasePacket {
    @SerializedName("filterOnline")
    boolean filterOnline;

    @SerializedName("filterNotRead")
    boolean filterNotRead;

    @SerializedName("fromIndex")
    int fromIndex;

    @SerializedName("count")
    int count;

    @SerializedName("filterFriends")
    boolean filterFriends;

    /**
     * filterOnline and filterNotRead are never set here, so they are always sent with their
     * default value of false.
     */
    public ContactsRequestPacket(int fromIndex, int count, boolean filterFriends) {
        super(PacketType.CONTACTS_REQUEST);
        this.fromIndex = fromIndex;
        this.count = count;
        this.filterFriends = filterFriends;
    }
}
