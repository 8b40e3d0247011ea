package top.qualemex.goland.logic;

import top.qualemex.goland.logic.packets.QuestPacket;
import top.qualemex.goland.logic.packets.TaskPacket;

/**
 * Wraps either a local or a remote record. Getters read local when it is set, otherwise remote. A
 * null argument to either constructor makes the getters throw NullPointerException.
 */
public class PlayerInfo {
    QuestPacket local;
    TaskPacket remote;
    
    public PlayerInfo(QuestPacket local) {
        this.local = local;
    }
    
    public PlayerInfo(TaskPacket remote) {
        this.remote = remote;
    }
    
    public String getName() {
        return local != null ? local.captionStarted : remote.getCaption();
    }
    
    long getUserId() {
        // Returns the lastAccess value of whichever record is set.
        return local != null ? local.lastAccess : remote.getLastAccess();
    }
    
    public QuestPacket getLocal() {
        return local;
    }
    
    public TaskPacket getRemote() {
        return remote;
    }
    
    public int getRank() {
        return local != null ? local.questId : remote.getQuestId();
    }
    
    public boolean isVip() {
        return local != null ? local.invisible : remote.isInvisible();
    }
    
    public boolean isLocal() {
        return local != null;
    }
}
