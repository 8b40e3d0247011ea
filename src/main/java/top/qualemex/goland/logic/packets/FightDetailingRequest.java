package top.qualemex.goland.logic.packets;

//Отображение информации о бое
public class FightDetailingRequest extends BasePacket {

    @s0.c_2("type")
    public int type3 = 0;

    @s0.c_2("id")
    public long id;

    @s0.c_2("start")
    public boolean start;
    @s0.c_2("duel")
    public boolean duel;


    public FightDetailingRequest() {
        super(PacketType.FIGHT_DETAILING_REQUEST);
    }


    /**
     * This overload always sets start to true and leaves duel false.
     */
    public FightDetailingRequest(long id, int type) {
        this();
        this.id = id;
        this.type3 = type;
        this.start = true;
    }

    /**
     * type3 stays 0 here; JSON key type maps to type3.
     */
    public FightDetailingRequest(long id, boolean start) {
        this();
        this.id = id;
        this.start = start;
    }
}
