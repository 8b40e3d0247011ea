/*
 * Clan creation and joining terms: levels, cost and two permission flags. Handling drops the
 * cached clan, members and clan list, so later ClanChangePacket updates find nothing to apply to
 * until those caches are set again.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

import app.network.GameSession;

public class ClanDataPacket extends BasePacket {
    @SerializedName("createLevel")
    public int createLevel;

    @SerializedName("joinLevel")
    public int joinLevel;

    @SerializedName("createCost")
    public int createCost;

    @SerializedName("canCreate")
    public boolean canCreate;

    @SerializedName("canJoin")
    public boolean canJoin;

    @Override
    public void handle(GameSession session) {
        session.getLogic().setClan(null);
        session.getLogic().setClanUsers(null);
        session.getLogic().setClanList(null);
    }

    @Override
    public boolean isEmptyParam() { return true; }

    public ClanDataPacket() { super(PacketType.CLAN_DATA); }
}
