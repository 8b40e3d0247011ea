package top.qualemex.goland.logic.packets;

import app.network.GameSession;
import top.qualemex.goland.logic.RoomStatus;

public class QuestPacket extends BasePacket {
    @s0.c_2("questId")
    public int questId;

    @s0.c_2("questName")
    public String questName;

    @s0.c_2("caption")
    public String caption;

    @s0.c_2("captionStarted")
    public String captionStarted;

    @s0.c_2("captionEnded")
    public String captionEnded;

    @s0.c_2("msgClose")
    public String msgClose;

    @s0.c_2("startDeny")
    public boolean startDeny;

    @s0.c_2("repeatDeny")
    public boolean repeatDeny;

    @s0.c_2("locationId")
    public int locationId;

    @s0.c_2("block")
    public boolean block;

    @s0.c_2("blockFinish")
    public boolean blockFinish;

    @s0.c_2("endMsg")
    public boolean endMsg;

    @s0.c_2("questQiver")
    public int questQiver;

    @s0.c_2("invisible")
    public boolean invisible;

    @s0.c_2("icoId")
    public int icoId;

    /**
     * Unlike the other flags, important is nullable, so check it for null before unboxing.
     */
    @s0.c_2("important")
    public Boolean important;

    @s0.c_2("lastAccess")
    public long lastAccess;

    /**
     * Defaults to RoomStatus.UNKNOWN rather than null.
     */
    @s0.c_2("state")
    public RoomStatus state = RoomStatus.UNKNOWN;

    @Override
    public void handle(GameSession session) {
        // The whole packet goes to the quests, which update from all its fields.
        session.getLogic().getQuests().update(this);
    }

    public QuestPacket() { super(PacketType.QUEST); }
}
