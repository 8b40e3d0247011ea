/*
 * One compass entry read from JSON: an id, the location it points at under the key "loc", and a
 * CompassItemType.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class CompassItem {
    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "loc")
    public int locationId;
    @SerializedName(value = "type")
    public CompassItemType type;

    /**
     * Each constant's id matches its declaration order, from NONE 0 up to DUELS 5.
     */
    public enum CompassItemType {
        NONE(0),
        LOCATION(1),
        MOB(2),
        QUEST(3),
        SHOP(4),
        DUELS(5);

        int id;

        CompassItemType(int id) {
            this.id = id;
        }
    }
}
