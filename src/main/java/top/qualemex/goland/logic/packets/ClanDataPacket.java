package top.qualemex.goland.logic.packets;

import app.network.GameSession;

public class ClanDataPacket extends BasePacket {
    @s0.c_2("createLevel")
    public int createLevel;

    @s0.c_2("joinLevel")
    public int joinLevel;

    @s0.c_2("createCost")
    public int createCost;

    @s0.c_2("canCreate")
    public boolean canCreate;

    @s0.c_2("canJoin")
    public boolean canJoin;

    @Override
    public void handle(GameSession session) {
        // While clan and members are null, ClanChangePacket skips every change type.
        session.getLogic().setClan(null);
        session.getLogic().setClanUsers(null);
        session.getLogic().setClanList(null);
    }

    /**
     * Reports empty params even though five fields are declared.
     */
    @Override
    public boolean isEmptyParam() { return true; }

    public ClanDataPacket() { super(PacketType.CLAN_DATA); }
}
