/*
 * Plain Gson data holder, not a packet, describing one tournament. Holds an id, a name, two money
 * amounts, capacity, start time, a level range, three flags and two player sides. Here race is a
 * boolean, unlike the int race fields in PlayerInfo and RatingEntry.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Tournament {
    @SerializedName("id")
    public int tournamentId;

    @SerializedName("name")
    public String name;

    @SerializedName("moneyGame")
    public int moneyGame;

    @SerializedName("moneyReal")
    public int moneyReal;

    @SerializedName("capacity")
    public int capacity;

    @SerializedName("timeStart")
    public long timeStart;

    @SerializedName("levelStart")
    public int levelStart;

    @SerializedName("levelStop")
    public int levelStop;

    @SerializedName("race")
    public boolean race;

    @SerializedName("isRegistered")
    public boolean isRegistered;

    @SerializedName("isCurrent")
    public boolean isCurrent;

    /**
     * The wire keys playersL and playersR fill the left and right PlayerInfo lists; each stays
     * null when absent.
     */
    @SerializedName("playersL")
    public List<PlayerInfo> playersLeft;

    @SerializedName("playersR")
    public List<PlayerInfo> playersRight;
}
