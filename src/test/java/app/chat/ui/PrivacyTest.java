/*
 * Clicks options on the mail panel's privacy tab and checks that each click sends a
 * ProfileConfPacket carrying all three settings. It then reopens the panel and catches any
 * subscriber that throws on a contact update.
 */
package app.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Test;

import app.ui3.MailButton;
import top.qualemex.goland.GameTest;
import top.qualemex.goland.logic.packets.ContactPacket;
import top.qualemex.goland.logic.packets.ProfileConfPacket;

/**
 * The privacy settings tab of the mail panel edits the settings the server sent and
 * sends them back whole.
 */
public class PrivacyTest extends GameTest {

    @Test
    public void eachOptionSendsTheWholeSettings() {
        loginAs("hero", "secret");
        click(find(MailButton.class));
        assertTrue(until(() -> find(MailPanel.class) != null, 10));
        for (ClanMenuButton button : findAll(ClanMenuButton.class)) {
            if (button.tab == ClanTab.FRIENDS_SETTINGS) click(button);
        }
        assertTrue(until(() -> find(PrivacySettingsDialog.class) != null, 10));
        // the rows in order: hunts (all, friends), invites (all, friends of friends, nobody),
        // messages (all, friends of friends, friends, nobody)
        List<ActionButton> options = findAll(ActionButton.class);
        // 2 hunt rows, 3 invite rows and 4 message rows make the 9 options.
        assertEquals(9, options.size());
        assertTrue(options.get(5).V2());

        // Index 8, the last message row, sends message 3; before this click, index 5, the first
        // message row, answered true from V2.
        click(options.get(8));
        assertTrue(until(() -> sent() != null && sent().message == 3, 10));
        assertEquals(0, sent().hunter);
        assertTrue(options.get(8).V2());
        assertFalse(options.get(5).V2());

        // Index 1, the second hunt row, gives hunter 1, while message stays 3 and invite 0 because
        // the whole settings go out.
        click(options.get(1));
        assertTrue(until(() -> sent().hunter == 1, 10));
        assertEquals(3, sent().message);
        assertEquals(0, sent().invite);

        // reopened on the settings tab (no list made yet), the panel takes a contact update
        click(find(MailButton.class));
        click(find(MailButton.class));
        assertTrue(until(() -> find(PrivacySettingsDialog.class) != null, 10));
        // greenrobot EventBus posts SubscriberExceptionEvent when a subscriber throws, so
        // onFailure records any exception raised while the contact is handled.
        EventBus.getDefault().register(this);
        ContactPacket contact = new ContactPacket();
        contact.id = 2;
        contact.name = "Ратибор";
        server.sendAll(contact);
        frames(5);
        assertNull(failure);
    }

    Throwable failure;

    @Subscribe
    public void onFailure(SubscriberExceptionEvent event) {
        failure = event.throwable;
    }

    ProfileConfPacket sent() {
        return server.last(ProfileConfPacket.class);
    }
}
