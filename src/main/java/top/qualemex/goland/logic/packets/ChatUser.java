package top.qualemex.goland.logic.packets;

import s0.c_2;

/**
 * One member entry of ChatUserListPacket.
 */
public class ChatUser {
    @c_2(value = "userId")
    public long userId;
    @c_2(value = "name")
    public String name;
    @c_2(value = "race")
    public int race;
}
