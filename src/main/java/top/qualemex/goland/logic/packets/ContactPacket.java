package top.qualemex.goland.logic.packets;

import s0.c_2;

public class ContactPacket extends BasePacket {
    @c_2(value = "id")
    public long id;
    @c_2(value = "name")
    public String name;
    @c_2(value = "race")
    public int race;
    @c_2(value = "level")
    public int level;
    /**
     * The wire names mNew and mAll map to newCount and totalCount.
     */
    @c_2(value = "mNew")
    public int newCount;
    @c_2(value = "mAll")
    public int totalCount;
    @c_2(value = "date")
    public long date;
    @c_2(value = "lastMessage")
    public LastMessage lastMessage;
    @c_2(value = "friend")
    public Boolean friend;

    public ContactPacket() {
        super(PacketType.CONTACT);
    }

    /**
     * A missing friend flag reads as false.
     */
    public boolean isFriend() {
        return (friend != null) && friend;
    }
}
