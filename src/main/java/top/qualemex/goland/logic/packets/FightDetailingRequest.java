/*
 * Request for fight details by id, with a type code kept in type3 and start and duel flags.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

//Отображение информации о бое
public class FightDetailingRequest extends BasePacket {

    @SerializedName("type")
    public int type3 = 0;

    @SerializedName("id")
    public long id;

    @SerializedName("start")
    public boolean start;
    @SerializedName("duel")
    public boolean duel;


    public FightDetailingRequest() {
        super(PacketType.FIGHT_DETAILING_REQUEST);
    }


    /**
     * Sets start to true along with id and type; duel stays false.
     */
    public FightDetailingRequest(long id, int type) {
        this();
        this.id = id;
        this.type3 = type;
        this.start = true;
    }

    /**
     * Leaves type3 at its default of 0.
     */
    public FightDetailingRequest(long id, boolean start) {
        this();
        this.id = id;
        this.start = start;
    }
}
