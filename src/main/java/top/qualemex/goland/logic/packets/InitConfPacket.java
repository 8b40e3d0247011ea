package top.qualemex.goland.logic.packets;

import network.GameClient;
import s0.c_2;

public class InitConfPacket extends BasePacket {
    @c_2(value = "id")
    public long id;
    @c_2(value = "name")
    public String name;
    @c_2(value = "race")
    public int race;
    @c_2(value = "serverTime")
    public long serverTime;
    @c_2(value = "characterId")
    public int characterId;
    @c_2(value = "fightNotAllowed")
    public boolean fightNotAllowed;
    @c_2(value = "timeZone")
    public int timeZone;
    @c_2(value = "tournamentMinLevel")
    public int tournamentMinLevel;
    @c_2(value = "repairRate")
    public float repairRate;
    @c_2(value = "resourcesLevel")
    public int resourcesLevel;
    /**
     * Starts at 300 unless something overwrites it.
     */
    @c_2(value = "enduranceTimeout")
    public int enduranceTimeout = 300;

    public InitConfPacket() {
        super(PacketType.INIT_CONF);
    }

    @Override
    public void handle(GameClient session) {
        // Read before attachLogic replaces the logic, so the waiting flag carries over to the new
        // one.
        boolean isWaiting = session.getLogic() != null && session.getLogic().isWaiting();
        session.attachLogic(new top.qualemex.goland.logic.GameSession(id));
        session.getLogic().setWaiting(isWaiting);
        // Config and time are set up before handlers are notified, so handlers already see them.
        session.getLogic().setConfig(this);
        top.qualemex.goland.logic.DateUtils.init(serverTime, timeZone);
        session.notifyHandlers();
        session.getLogic().getConnection().onInit(session);
        // Flushed last, after onInit has run.
        session.getConnection().getSender().flush();
    }
}
