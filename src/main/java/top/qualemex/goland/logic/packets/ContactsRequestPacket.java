package top.qualemex.goland.logic.packets;

public class ContactsRequestPacket extends BasePacket {
    @s0.c_2("filterOnline")
    boolean filterOnline;

    @s0.c_2("filterNotRead")
    boolean filterNotRead;

    @s0.c_2("fromIndex")
    int fromIndex;

    @s0.c_2("count")
    int count;

    @s0.c_2("filterFriends")
    boolean filterFriends;

    /**
     * filterOnline and filterNotRead are not set here, so they stay false unless assigned within
     * the package.
     */
    public ContactsRequestPacket(int fromIndex, int count, boolean filterFriends) {
        super(PacketType.CONTACTS_REQUEST);
        this.fromIndex = fromIndex;
        this.count = count;
        this.filterFriends = filterFriends;
    }
}
