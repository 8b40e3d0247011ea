/*
 * Plain Gson holder, not a packet, for one player's profile: ids, name, race, a leaved flag, a
 * vote, experience and profitHits. Every field is primitive or String, so absent keys read as 0,
 * false or null.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class PlayerProfile {
    @SerializedName("userId")
    public long userId;

    @SerializedName("imageId")
    public int imageId;

    @SerializedName("name")
    public String name;

    @SerializedName("race")
    public int race;

    @SerializedName("leaved")
    public boolean leaved;

    @SerializedName("vote")
    public int vote;

    @SerializedName("experience")
    public int experience;

    @SerializedName("profitHits")
    public int profitHits;
}
