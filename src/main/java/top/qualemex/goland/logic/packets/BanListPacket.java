/*
 * Received list of ban entries. Handling passes the whole packet to the session logic, which
 * stores it as the current ban list.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import app.network.GameSession;

public class BanListPacket extends BasePacket {
    @SerializedName("bans")
    public List<BanEntry> bans;

    @Override
    public void handle(GameSession session) {
        session.getLogic().setBanList(this);
    }

    public BanListPacket() { super(PacketType.BAN_LIST); }
}
