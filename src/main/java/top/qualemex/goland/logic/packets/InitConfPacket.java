/*
 * Receives the initial configuration and, when handled, starts a new logic session keyed by the
 * user id and stores this packet as its config. It then sets up date handling from serverTime and
 * timeZone, runs the pending location names and the shop setup, and flushes the sender last.
 */
package top.qualemex.goland.logic.packets;

import app.network.GameSession;
import com.google.gson.annotations.SerializedName;

public class InitConfPacket extends BasePacket {
    @SerializedName(value = "id")
    public long id;
    @SerializedName(value = "name")
    public String name;
    @SerializedName(value = "race")
    public int race;
    @SerializedName(value = "serverTime")
    public long serverTime;
    @SerializedName(value = "characterId")
    public int characterId;
    @SerializedName(value = "timer")
    public int timer;
    @SerializedName(value = "fightNotAllowed")
    public boolean fightNotAllowed;
    @SerializedName(value = "timeZone")
    public int timeZone;
    @SerializedName(value = "tournamentMinLevel")
    public int tournamentMinLevel;
    @SerializedName(value = "repairRate")
    public float repairRate;
    @SerializedName(value = "resourcesLevel")
    public int resourcesLevel;
    /**
     * Keeps 300 when the JSON has no enduranceTimeout, because the initializer runs in the
     * constructor before any fields are filled.
     */
    @SerializedName(value = "enduranceTimeout")
    public int enduranceTimeout = 300;

    public InitConfPacket() {
        super(PacketType.INIT_CONF);
    }

    @Override
    public void handle(GameSession session) {
        // Read before attachLogic replaces the logic object; on a first init there is no logic yet
        // and the flag is false.
        boolean isWaiting = session.getLogic() != null && session.getLogic().isWaiting();
        // Uses the fully qualified name because app.network.GameSession already holds the short
        // name in this file.
        session.attachLogic(new top.qualemex.goland.logic.GameSession(id));
        session.getLogic().setWaiting(isWaiting);
        session.getLogic().setConfig(this);
        top.qualemex.goland.logic.DateUtils.init(serverTime, timeZone);
        session.handlePendingLocationNames();
        session.getLogic().getShopState().onInit(session);
        session.getConnection().getSender().flush();
    }
}
