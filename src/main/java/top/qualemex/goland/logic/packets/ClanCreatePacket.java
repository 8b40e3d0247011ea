package top.qualemex.goland.logic.packets;

public class ClanCreatePacket extends BasePacket {
    @s0.c_2("name")
    public String name;

    /**
     * Carries only the requested clan name, which is taken as given.
     */
    public ClanCreatePacket(String name) {
        super(PacketType.CLAN_CREATE);
        this.name = name;
    }
}
