/*
 * Opens help from the second bottom-bar button and follows a page link into a nested page. It
 * closes that page with back and opens the web link through an Android Intent. Finally it checks
 * that returning to the main menu closes a nested page but keeps the help screen. requests() lists
 * the page names the client asked the server for, in order, so each navigation step can be checked
 * against what was fetched. pages() counts what the markdown view's message root holds.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Group;

import app.ui3.BottomBar;
import top.qualemex.goland.GameTest;
import top.qualemex.goland.logic.GameFlow;
import top.qualemex.goland.logic.packets.HelpRequest;

/**
 * The help button shows the help pages the server sends in markdown; a page link opens a nested
 * page that back closes, a web link opens through the platform.
 */
public class HelpTest extends GameTest {

    @Test
    public void helpPagesOpenNestedAndBack() {
        loginAs("hero", "secret");
        // The help button is the BottomBar's child at index 1. A change to the bar's order breaks
        // this lookup.
        click(((Group) find(BottomBar.class)).getChildren().get(1));
        assertTrue(until(() -> find(MarkdownScreen.class) != null, 10));
        assertTrue(until(() -> findText("Добро") != null, 10));
        assertTrue(findText("Правила") instanceof LinkButton);
        // the site link, followed by a period in the page, is a link too
        assertTrue(findText("Сайт игры") instanceof LinkButton);
        // Opening help fetches only the index page.
        assertEquals(List.of("index.md"), requests());

        click(findText("Правила"));

        assertTrue(until(() -> findText("обманывайте") != null, 10));
        // the page has slid in once the page under it is put away
        assertTrue(until(() -> pages() == 1, 10));
        // A page link asks for its page by the link text with ".md" appended.
        assertEquals(List.of("index.md", "Правила.md"), requests());
        back();
        // After back the page count is again 1, with the index page now the one shown.
        assertTrue(until(() -> findText("обманывайте") == null && pages() == 1, 10));
        assertNotNull(find(MarkdownScreen.class));
        assertNotNull(findText("Добро"));

        click(findText("Сайт игры"));
        // Robolectric records the started Intent instead of opening a browser, so the URL can be
        // read from it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://studio.example", intent.getDataString());
        // Following a web link sends no help request; the count stays at the two pages fetched
        // before.
        assertEquals(2, requests().size());

        // A return to the location (a fight's start, a reconnect) asks the help first: its nested
        // page closes and the help stays.
        click(findText("Правила"));
        assertTrue(until(() -> findText("обманывайте") != null && pages() == 1, 10));
        // Returning to the main menu must close the nested page but leave the help screen open.
        GameFlow.openMainMenu();
        assertTrue(until(() -> findText("обманывайте") == null, 10));
        assertNotNull(find(MarkdownScreen.class));
    }

    int pages() {
        return find(MarkdownScreen.class).markdownView.messages.getRoot().getChildren().e;
    }

    List<String> requests() {
        // Filters HelpRequests in the order the server received them and keeps repeats.
        return server.received().stream().filter(p -> p instanceof HelpRequest)
                .map(p -> ((HelpRequest) p).name).collect(Collectors.toList());
    }
}
