/*
 * Full state of one quest as sent by the server: name, captions, close message, deny and block
 * flags, location, giver, icon, last access time and status. Handling passes the packet to the
 * session's quest store, which updates its entry from it.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

import app.network.GameSession;
import top.qualemex.goland.logic.QuestStatus;

public class QuestPacket extends BasePacket {
    @SerializedName("questId")
    public int questId;

    @SerializedName("questName")
    public String questName;

    @SerializedName("caption")
    public String caption;

    @SerializedName("captionStarted")
    public String captionStarted;

    @SerializedName("captionEnded")
    public String captionEnded;

    @SerializedName("msgClose")
    public String msgClose;

    @SerializedName("startDeny")
    public boolean startDeny;

    @SerializedName("repeatDeny")
    public boolean repeatDeny;

    @SerializedName("locationId")
    public int locationId;

    @SerializedName("block")
    public boolean block;

    @SerializedName("blockFinish")
    public boolean blockFinish;

    @SerializedName("endMsg")
    public boolean endMsg;

    @SerializedName("questQiver")
    public int questQiver;

    @SerializedName("invisible")
    public boolean invisible;

    @SerializedName("icoId")
    public int icoId;

    /**
     * important is boxed, so a missing key stays null; the primitive flags above default to false
     * instead.
     */
    @SerializedName("important")
    public Boolean important;

    /**
     * lastAccess is a primitive long and reads as 0 when the key is absent.
     */
    @SerializedName("lastAccess")
    public long lastAccess;

    /**
     * Defaults to QuestStatus.UNKNOWN rather than null.
     */
    @SerializedName("state")
    public QuestStatus state = QuestStatus.UNKNOWN;

    @Override
    public void handle(GameSession session) {
        session.getLogic().getQuests().update(this);
    }

    public QuestPacket() { super(PacketType.QUEST); }
}
