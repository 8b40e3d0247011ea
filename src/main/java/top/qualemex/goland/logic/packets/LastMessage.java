/*
 * Preview of a contact's latest message, nested in ContactPacket: a time in milliseconds, the
 * text, an inState flag and an unread flag that starts false.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class LastMessage {
    @SerializedName(value = "dateMillis")
    public long dateMillis;
    @SerializedName(value = "text")
    public String text;
    @SerializedName(value = "inState")
    public boolean inState;
    @SerializedName(value = "unread")
    public boolean unread = false;
}
