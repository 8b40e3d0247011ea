/*
 * Quest update packet with an id, a state code, a last access time and a caption. handle passes
 * the session and the packet itself to the quests component's onQuestState.
 */
package top.qualemex.goland.logic.packets;

import app.network.GameSession;
import com.google.gson.annotations.SerializedName;

public class QuestState extends BasePacket {
    @SerializedName("questId")
    public int questId;

    @SerializedName("state")
    public int state;

    @SerializedName("lastAccess")
    public long lastAccess;

    @SerializedName("caption")
    public String caption;

    public void handle(GameSession session) {
        // Calls getLogic() with no null check, so the session logic must exist before this packet
        // arrives.
        session.getLogic().getQuests().onQuestState(session, this);
    }

    public QuestState() {
        super(PacketType.QUEST_STATE);
    }
}
