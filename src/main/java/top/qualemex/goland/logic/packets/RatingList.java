/*
 * Rating packet with two lists of RatingEntry rows, one under items and one under itemsLevel.
 * Either list is null when its key is absent.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class RatingList extends BasePacket {
    @SerializedName("items")
    public List<RatingEntry> items;

    @SerializedName("itemsLevel")
    public List<RatingEntry> itemsByLevel;

    public RatingList() {
        super(PacketType.RATING_LIST);
    }
}
