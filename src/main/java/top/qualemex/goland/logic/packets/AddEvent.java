/*
 * Holds a heartbeat interval filled in by Gson from secondInterval. handle reschedules the
 * connection's heartbeat timer by that amount.
 */
package top.qualemex.goland.logic.packets;

import app.network.GameSession;
import com.google.gson.annotations.SerializedName;

public class AddEvent extends BasePacket {
    @SerializedName("secondInterval")
    public long secondInterval;

    public void handle(GameSession session) {
        session.getConnection().getHeartbeatTimer().scheduleIn(this.secondInterval);
    }

    public AddEvent() {
        super(PacketType.ADD_EVENT);
    }
}
