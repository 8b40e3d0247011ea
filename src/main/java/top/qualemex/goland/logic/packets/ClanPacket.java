package top.qualemex.goland.logic.packets;

import network.GameClient;
import s0.c_2;

public class ClanPacket extends BasePacket {
    @c_2(value = "id")
    public int id;
    @c_2(value = "own")
    public boolean own;
    @c_2(value = "place")
    public long place;
    @c_2(value = "race")
    public int race;
    @c_2(value = "name")
    public String name;
    @c_2(value = "totemFrozen")
    public boolean totemFrozen;
    @c_2(value = "userTotem")
    public int userTotem;
    @c_2(value = "leaveTime")
    public long leaveTime;
    @c_2(value = "status")
    public int status;
    @c_2(value = "maxMastersCount")
    public int maxMastersCount;
    /**
     * rent is boxed, so it stays null when nothing sets it.
     */
    @c_2(value = "rent")
    public Integer rent;
    /**
     * These four start at 0 if nothing sets them.
     */
    @c_2(value = "ratio")
    public int ratio = 0;
    @c_2(value = "minimumRatio")
    public int minimumRatio = 0;
    @c_2(value = "purse")
    public int purse = 0;
    @c_2(value = "totem")
    public int totem = 0;

    public ClanPacket() {
        super(PacketType.CLAN);
    }

    @Override
    public void handle(GameClient session) {
        // Hands the whole packet to setMatch.
        session.getLogic().setMatch(this);
    }
}
