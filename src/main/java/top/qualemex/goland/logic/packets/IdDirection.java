/*
 * Pairs an item id with a direction code, which Gson reads from the keys id and dir.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class IdDirection {
    @SerializedName("id")
    public int itemId;

    @SerializedName("dir")
    public int direction;
}
