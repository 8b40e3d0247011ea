package top.qualemex.goland.logic.packets;

/**
 * Land action code; LandPacket sends action 2 through this packet.
 */
public class LandActionPacket extends BasePacket {
    @s0.c_2("action")
    public int action;

    public LandActionPacket() { super(PacketType.LAND_ACTION); }

    public LandActionPacket(int action) {
        super(PacketType.LAND_ACTION);
        this.action = action;
    }
}
