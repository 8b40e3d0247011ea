package top.qualemex.goland.logic.packets;

//Член клана
public class ClanUser extends BasePacket {

    @s0.c_2("id")
    public long id;

    @s0.c_2("name")
    public String name;

    @s0.c_2("level")
    public int level;

    //опыт
    @s0.c_2("experience")
    public int experience;

    @s0.c_2("status")
    public int status;

    @s0.c_2("place")
    public int place;

    @s0.c_2("frozen")
    public boolean frozen;

    @s0.c_2("selected")
    public boolean selected;

    //доля
    @s0.c_2("ratio")
    public int ratio;

    /**
     * Copied into the shared online status whenever a ClanUserList is handled.
     */
    @s0.c_2("online")
    public boolean online;


    public ClanUser() {
        super(PacketType.CLAN_USER);
    }
}
