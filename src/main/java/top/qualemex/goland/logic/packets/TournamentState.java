/*
 * Packet carrying a list of Tournament entries under the key items, null when that key is absent.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TournamentState extends BasePacket {
    @SerializedName("items")
    public List<Tournament> items;

    public TournamentState() {
        super(PacketType.TOURNAMENT_STATE);
    }
}
