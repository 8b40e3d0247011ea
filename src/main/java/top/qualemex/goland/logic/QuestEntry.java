/*
 * Adapts a quest packet or a task packet to one view, so Quests can list and sort both kinds
 * together by last access.
 */
package top.qualemex.goland.logic;

import top.qualemex.goland.logic.packets.QuestPacket;
import top.qualemex.goland.logic.packets.TaskPacket;

/**
 * Wraps either a local or a remote record. Getters read local when it is set, otherwise remote. A
 * null argument to either constructor makes the getters throw NullPointerException.
 */
public class QuestEntry {
    /**
     * Exactly one of local and remote is set, by whichever constructor ran; isQuest tells which.
     */
    QuestPacket local;
    TaskPacket remote;
    
    public QuestEntry(QuestPacket local) {
        this.local = local;
    }
    
    public QuestEntry(TaskPacket remote) {
        this.remote = remote;
    }
    
    public String getName() {
        return local != null ? local.captionStarted : remote.getCaption();
    }
    
    long getLastAccess() {
        // Returns the lastAccess value of whichever record is set.
        return local != null ? local.lastAccess : remote.getLastAccess();
    }
    
    /**
     * Null for an entry made from a task, just as getTask is null for one made from a quest.
     */
    public QuestPacket getQuest() {
        return local;
    }
    
    public TaskPacket getTask() {
        return remote;
    }
    
    public int getId() {
        return local != null ? local.questId : remote.getQuestId();
    }
    
    public boolean isInvisible() {
        return local != null ? local.invisible : remote.isInvisible();
    }
    
    public boolean isQuest() {
        return local != null;
    }
}
