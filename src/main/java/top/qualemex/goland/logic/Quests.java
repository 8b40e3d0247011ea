package top.qualemex.goland.logic;

import java.util.HashMap;
import java.util.Map;

import top.qualemex.goland.logic.packets.QuestPacket;
import top.qualemex.goland.logic.packets.QuestState;

/**
 * The quests the server has sent, by quest id.
 */
public class Quests {
    final Map quests = new HashMap();

    public void update(QuestPacket quest) {
        this.quests.put(quest.questId, quest);
    }

    /**
     * A state for a quest not received yet is dropped.
     */
    public void onQuestState(app.network.GameSession session, QuestState state) {
        QuestPacket quest = (QuestPacket) this.quests.get(state.questId);
        if (quest != null) {
            quest.state = RoomStatus.getById(state.state);
            quest.lastAccess = state.lastAccess;
        }
    }
}
