/*
 * Requests a rating page. Only online and tournament come from the constructor; level 0, first 0
 * and count 100 are sent as defaults unless changed after construction.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class TopRequestPacket extends BasePacket {
    @SerializedName("level")
    public int level = 0;

    @SerializedName("first")
    public int first = 0;

    @SerializedName("count")
    public int count = 100;

    @SerializedName("online")
    public boolean online;

    @SerializedName("tournament")
    public boolean tournament;

    public TopRequestPacket(boolean topOnline, boolean topTournament) {
        super(PacketType.TOP_REQUEST);
        this.online = topOnline;
        this.tournament = topTournament;
    }
}
