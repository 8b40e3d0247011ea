/*
 * Receives a message box and, when handled, queues it in the logic's packet queue instead of
 * acting on it at once. Buttons can come as the parallel buttonsIds and buttonsLabels arrays or as
 * MsgBoxButton objects. quest, notified and fightNotice have no SerializedName annotation and are
 * changed through their setters.
 */
package top.qualemex.goland.logic.packets;

import app.network.GameSession;
import com.google.gson.annotations.SerializedName;

public class MsgBoxPacket extends BasePacket {
    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "text")
    public String text;
    @SerializedName(value = "buttonsIds")
    public int[] buttonsIds;
    @SerializedName(value = "buttonsLabels")
    public String[] buttonsLabels;
    @SerializedName(value = "buttons")
    public MsgBoxButton[] buttons;
    @SerializedName(value = "notFight")
    public boolean notFight;
    @SerializedName(value = "block")
    public boolean block;
    @SerializedName(value = "image")
    public String image;
    @SerializedName(value = "old")
    public Boolean old;
    /**
     * Stays -1 when the JSON has no questGiver key, which tells a missing value apart from 0.
     */
    @SerializedName(value = "questGiver")
    public int questGiver = -1;
    public QuestPacket quest;
    public boolean notified;
    /**
     * Set on the box queued in place of a fight start that no screen could take yet.
     */
    public boolean fightNotice;
    @SerializedName(value = "mandatory")
    public boolean mandatory;

    public MsgBoxPacket() {
        super(PacketType.MSGBOX);
    }

    public String getImage() {
        return image;
    }

    public QuestPacket getQuest() {
        return quest;
    }

    /**
     * False for both a null and an empty image string.
     */
    public boolean hasImage() {
        return image != null && !image.isEmpty();
    }

    public boolean hasQuest() {
        return quest != null;
    }

    public boolean isNotified() {
        return notified;
    }

    public void setQuest(QuestPacket quest) {
        this.quest = quest;
    }

    public void setNotified(boolean notified) {
        this.notified = notified;
    }

    public boolean isFightNotice() {
        return fightNotice;
    }

    public void setFightNotice(boolean fightNotice) {
        this.fightNotice = fightNotice;
    }

    /**
     * If no logic is attached yet, the box is dropped rather than held for later.
     */
    @Override
    public void handle(GameSession session) {
        if (session.getLogic() != null) {
            session.getLogic().getPacketQueue().enqueue(this);
        }
    }
}
