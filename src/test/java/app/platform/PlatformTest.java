/*
 * Logs in through GameTest's fake server and checks, through Robolectric's shadow of the activity,
 * the view intents the client starts when the server sends a Url packet, then an Update packet,
 * and when openWebsite is called directly.
 */
package app.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

import top.qualemex.goland.GameTest;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.MsgBoxActionPacket;
import top.qualemex.goland.logic.packets.Update;
import top.qualemex.goland.logic.packets.Url;

/**
 * The server's Url packet opens the link, its Update packet opens the game's page in the
 * store, both through the Android platform's view intents.
 */
public class PlatformTest extends GameTest {

    @Test
    public void urlAndUpdateOpenThroughThePlatform() {
        loginAs("hero", "secret");
        Url url = new Url();
        url.url = "http://studio.example/news";

        server.sendAll(url);

        // peekNextStartedActivity looks without consuming; getNextStartedActivity then takes the
        // intent off the queue, so the next check sees only a newer one.
        assertTrue(until(() -> shadowOf(activity).peekNextStartedActivity() != null, 10));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://studio.example/news", opened.getDataString());
        // The client also answers the Url packet with a MsgBoxActionPacket to the server.
        assertNotNull(server.last(MsgBoxActionPacket.class));

        server.sendAll(new Update());

        assertTrue(until(() -> shadowOf(activity).peekNextStartedActivity() != null, 10));
        assertEquals("market://details?id=example.studio.game", shadowOf(activity).getNextStartedActivity().getDataString());

        // With no update to request, the website call opens the store page too.
        AppState.platform.openWebsite();
        // No until here: the intent must already be queued when openWebsite returns.
        assertEquals("market://details?id=example.studio.game", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
