/*
 * One ban option as read by Gson: a numeric id (key id) and a display name (key name).
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class BanEntry {
    @SerializedName("id")
    public int entryId;

    @SerializedName("name")
    public String entryName;
}
