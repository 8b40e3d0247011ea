/*
 * Outgoing request with one integer type code, kept in requestType and sent under the key type.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class TournamentStateRequest extends BasePacket {
    @SerializedName("type")
    public int requestType;

    public TournamentStateRequest(int type) {
        super(PacketType.TOURNAMENT_STATE_REQUEST);
        this.requestType = type;
    }
}
