/*
 * Shares steps for the mail tests: opening the mail panel, switching its tabs, finding a contact's
 * row and opening its conversation. After each step the list is passed to lay, so its rows exist
 * before the test looks for them.
 */
package app.chat.ui;

import static org.junit.Assert.assertTrue;

import app.ui3.MailButton;
import top.qualemex.goland.chat.SocialTest;

/**
 * Base of the mail and friends tests: the mail tab of the location page and its rows.
 */
public abstract class MailBase extends SocialTest {
    protected MailPanel openMail() {
        click(find(MailButton.class));
        assertTrue(until(() -> find(MailPanel.class) != null, 30));
        lay(find(MailPanel.class).chatList);
        return find(MailPanel.class);
    }

    /**
     * The shown row of the contact with this name, or null.
     */
    protected ConversationItem row(String name) {
        for (ConversationItem item : findAll(ConversationItem.class)) {
            // Rows whose packet is null are skipped and never match a name.
            if (item.packet != null && name.equals(item.packet.name)) return item;
        }
        return null;
    }

    protected void tab(ClanTab tab) {
        for (ClanMenuButton button : findAll(ClanMenuButton.class)) {
            // There is no break, so every button with that tab is clicked.
            if (button.tab == tab) click(button);
        }
        lay(find(MailPanel.class).chatList);
    }

    /**
     * Taps the contact's row: its conversation opens, with its message list laid out.
     */
    protected ChatScreen openConversation(String name) {
        assertTrue(until(() -> row(name) != null, 30));
        tap(row(name));
        assertTrue(until(() -> find(ChatScreen.class) != null, 30));
        ChatScreen screen = find(ChatScreen.class);
        lay(screen.messageList);
        return screen;
    }
}
