/*
 * One row of a rating table, plain data rather than a packet. Holds the player's identity, an
 * online flag, an integer value, and clan, head and rank strings. lands is boxed, so a row without
 * it keeps null instead of 0.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class RatingEntry {
    @SerializedName("userId")
    public long userId;

    @SerializedName("name")
    public String name;

    @SerializedName("characterId")
    public int characterId;

    @SerializedName("race")
    public int race;

    @SerializedName("online")
    public boolean online;

    @SerializedName("value")
    public int value;

    @SerializedName("lands")
    public Integer lands;

    @SerializedName("clan")
    public String clan;

    @SerializedName("head")
    public String head;

    @SerializedName("rank")
    public String rank;
}
