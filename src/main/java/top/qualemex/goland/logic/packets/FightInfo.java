/*
 * Summary of one fight: its id, a colour string, and a left and a right side, each with race, hero
 * name, hits, max hits and image id. Gson fills it field by field, and it has no behaviour of its
 * own.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class FightInfo {
    @SerializedName("fightId")
    public long fightId;

    @SerializedName("raceLeft")
    public int raceLeft;

    @SerializedName("heroLeftName")
    public String heroLeftName;

    @SerializedName("color")
    public String color;

    @SerializedName("raceRight")
    public int raceRight;

    @SerializedName("heroRightName")
    public String heroRightName;

    @SerializedName("leftHits")
    public int leftHits;

    @SerializedName("leftMaxHits")
    public int leftMaxHits;

    @SerializedName("leftImageId")
    public int leftImageId;

    @SerializedName("rightHits")
    public int rightHits;

    @SerializedName("rightMaxHits")
    public int rightMaxHits;

    @SerializedName("rightImageId")
    public int rightImageId;
}
