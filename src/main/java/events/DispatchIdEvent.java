/*
 * Immutable event holding one QuestPacket, set in the constructor and returned by getQuest; the
 * constructor does not check it for null.
 */
package events;

import top.qualemex.goland.logic.packets.QuestPacket;

/**
 * Posted by PacketQueue for a queued message box that carries a quest; InGameScreen opens the
 * quest's YesNoQuestDialog.
 */
public class DispatchIdEvent {
    final QuestPacket quest;

    public DispatchIdEvent(QuestPacket quest) {
        this.quest = quest;
    }

    public QuestPacket getQuest() {
        return quest;
    }
}
