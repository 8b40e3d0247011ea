package top.qualemex.goland.logic.packets;

import s0.c_2;

/**
 * Preview of the latest message in a contact entry; unread starts false.
 */
public class LastMessage {
    @c_2(value = "dateMillis")
    public long dateMillis;
    @c_2(value = "text")
    public String text;
    @c_2(value = "inState")
    public boolean inState;
    @c_2(value = "unread")
    public boolean unread = false;
}
