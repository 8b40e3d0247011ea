package top.qualemex.goland.logic.packets;

public class TopRequestPacket extends BasePacket {
    /**
     * The defaults ask for 100 entries from position 0 at level 0.
     */
    @s0.c_2("level")
    public int level = 0;

    @s0.c_2("first")
    public int first = 0;

    @s0.c_2("count")
    public int count = 100;

    @s0.c_2("online")
    public boolean online;

    @s0.c_2("tournament")
    public boolean tournament;

    public TopRequestPacket(boolean topOnline, boolean topTournament) {
        super(PacketType.TOP_REQUEST);
        this.online = topOnline;
        this.tournament = topTournament;
    }
}
