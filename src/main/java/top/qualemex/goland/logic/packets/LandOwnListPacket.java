/*
 * Replaces the session's list of owned lands with landOwnList when handled.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import app.network.GameSession;

public class LandOwnListPacket extends BasePacket {
    @SerializedName("list")
    public List<LandOwnPacket> landOwnList;

    @Override
    public void handle(GameSession session) {
        session.getLogic().setOwnLands(landOwnList);
    }

    public LandOwnListPacket() { super(PacketType.LAND_OWN_LIST); }
}
