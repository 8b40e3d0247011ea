package top.qualemex.goland.logic.packets;

import app.network.GameSession;

public class ProfileConfPacket extends BasePacket {
    @s0.c_2("hunter")
    public int hunter;

    @s0.c_2("invite")
    public int invite;

    @s0.c_2("message")
    public int message;

    @s0.c_2("messagePush")
    public int messagePush;

    /**
     * Adds nothing beyond the BasePacket handling.
     */
    @Override
    public void handle(GameSession session) {
        super.handle(session);
    }

    /**
     * Reports empty params, the same as ClanDataPacket, even though four fields are declared.
     */
    @Override
    public boolean isEmptyParam() { return true; }

    public ProfileConfPacket() { super(PacketType.PROFILE_CONF); }
}
