package top.qualemex.goland.logic.packets;

import app.network.GameSession;

public class LandOwnPacket extends BasePacket {
    @s0.c_2("id")
    public int id;

    @s0.c_2("day")
    public int day;

    @s0.c_2("state")
    public Integer state;

    @s0.c_2("attackClanId")
    public Integer attackClanId;

    @s0.c_2("attackClanName")
    public String attackClanName;

    /**
     * The state value that marks a land as owned in handle.
     */
    public static int ownedState = 3;

    @Override
    public void handle(GameSession session) {
        // A null state updates the own land, and state 3 marks it owned. Any other state is
        // ignored.
        if (state == null) {
            session.getLogic().updateOwnLand(this);
        } else if (state == ownedState) {
            session.getLogic().onLandOwned(this);
        }
    }

    public LandOwnPacket() { super(PacketType.LAND_OWN); }
}
