/*
 * On handling, marks both the connection and the session logic inactive, connection first.
 */
package top.qualemex.goland.logic.packets;

import app.network.GameSession;

//второй вход
public class SimulEnter extends BasePacket {

    public SimulEnter() {
        super(PacketType.SIMUL_ENTER);
    }

    @Override
    public void handle(GameSession ctx) {
        ctx.getConnection().setActive(false);
        ctx.getLogic().setActive(false);
    }
}
