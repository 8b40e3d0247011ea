package top.qualemex.goland.logic.packets;

import s0.c_2;

public class AppStatePacket extends BasePacket {
    @c_2(value = "state")
    public int state;

    public AppStatePacket() {
        super(PacketType.APP_STATE);
    }

    /**
     * Outgoing form. The values state can take are not defined here.
     */
    public AppStatePacket(int state) {
        super(PacketType.APP_STATE);
        this.state = state;
    }
}
