package top.qualemex.goland.logic.packets;

import network.GameClient;
import s0.c_2;

/**
 * Message box from the server. handle queues it instead of acting on it at once.
 */
public class MsgBoxPacket extends BasePacket {
    @c_2(value = "id")
    public int id;
    @c_2(value = "text")
    public String text;
    @c_2(value = "buttonsIds")
    public int[] buttonsIds;
    @c_2(value = "buttonsLabels")
    public String[] buttonsLabels;
    @c_2(value = "buttons")
    public MsgBoxButton[] buttons;
    @c_2(value = "notFight")
    public boolean notFight;
    @c_2(value = "block")
    public boolean block;
    @c_2(value = "image")
    public String image;
    @c_2(value = "old")
    public Boolean old;
    /**
     * Starts at -1 and stays so unless something sets it.
     */
    @c_2(value = "questGiver")
    public int questGiver = -1;
    /**
     * quest and notified are not annotated, so only client code sets them, through the setters.
     */
    public QuestPacket quest;
    public boolean notified;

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
     * An empty image string counts as no image.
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

    @Override
    public void handle(GameClient session) {
        // The box is dropped when no logic is attached.
        if (session.getLogic() != null) {
            session.getLogic().getPacketQueue().add(this);
        }
    }
}
