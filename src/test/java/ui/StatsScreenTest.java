/*
 * Logs in, waits for the bottom bar, taps its third LabeledButton and waits until the current page
 * is a StatsScreen. It then looks for the hero's name and the sheet's fixed texts, and shuts the
 * app down inside the test.
 */
package ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.ui3.BottomBar;
import app.ui3.LabeledButton;
import top.qualemex.goland.GameTest;
import top.qualemex.goland.resources.GameAssets;

/**
 * The profile button of the bottom bar opens the hero's own character sheet; the game closes on
 * it without an error.
 */
public class StatsScreenTest extends GameTest {
    @Test
    public void showsTheOwnCharacterSheet() {
        loginAs("hero", "secret");
        assertTrue(until(() -> find(BottomBar.class) != null, 10));
        // The bottom bar's buttons: chat, help, profile, quests.
        click(findAll(LabeledButton.class).get(2));
        assertTrue(until(() -> GameAssets.pages.getCurrent() instanceof StatsScreen, 5));
        assertNotNull(findText("hero"));
        assertNotNull(findText("Выносливость"));
        assertNotNull(findText("1..6"));
        assertNotNull(findText("0 / 500"));
        // Pause, stop and destroy run in this order within the test, so an exception while closing
        // fails it.
        controller.pause().stop().destroy();
        controller = null;
    }
}
