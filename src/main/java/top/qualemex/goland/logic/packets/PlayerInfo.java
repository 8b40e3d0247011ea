/*
 * Plain Gson data holder, not a packet. Describes one player by user id, name, race, character id
 * and level, and is used in Tournament's player lists.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class PlayerInfo {
    @SerializedName("userId")
    public long userId;

    @SerializedName("name")
    public String name;

    @SerializedName("race")
    public int race;

    @SerializedName("characterId")
    public int characterId;

    @SerializedName("level")
    public int level;
}
