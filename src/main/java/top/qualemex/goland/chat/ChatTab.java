package top.qualemex.goland.chat;

import top.qualemex.goland.resources.UiIcon;

/**
 * chatId is the room id used by the chat screens. ChatRoomScreen treats 5 as the clan chat and 0 as
 * the tavern. name is the tab title.
 */
public enum ChatTab {
    MAIN(0, UiIcon.CHAT_ICO, UiIcon.CHAT_ICO_DARK, "таверна"),
    CLAN(5, UiIcon.CLAN_ICO, UiIcon.CLAN_ICO_DARK, "клан"),
    MD(7, UiIcon.MD, UiIcon.MD_DARK, "МД");

    final int chatId;
    final UiIcon imageActive;
    final UiIcon imagePassive;
    final String name;

    private ChatTab(int chatId, UiIcon imageActive, UiIcon imagePassive, String name) {
        this.chatId = chatId;
        this.imageActive = imageActive;
        this.imagePassive = imagePassive;
        this.name = name;
    }

    public UiIcon getImageActive() {
        return this.imageActive;
    }

    public UiIcon getImagePassive() {
        return this.imagePassive;
    }

    public String getName() {
        return this.name;
    }
}
