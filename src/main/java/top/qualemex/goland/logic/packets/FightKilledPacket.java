/*
 * Reports a kill in the current fight. Handling calls onKilled on the fight held by the session
 * logic, so a fight must be loaded when this arrives.
 */
package top.qualemex.goland.logic.packets;

import app.network.GameSession;

public class FightKilledPacket extends BasePacket {
    @Override
    public void handle(GameSession session) {
        session.getLogic().getFight().onKilled();
    }

    public FightKilledPacket() {
        super(PacketType.FIGHT_KILLED);
    }
}
