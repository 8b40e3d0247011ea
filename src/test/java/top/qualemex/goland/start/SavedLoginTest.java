/*
 * Checks the saved-accounts list on the start screen. Five logins are saved before launch, and the
 * buttons inside the saved-accounts panel are collected in screen order. Tapping the first logs in
 * with that account's stored password.
 */
package top.qualemex.goland.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;

import app.ui3.InGameScreen;
import app.ui3.TextItemButton;
import top.qualemex.goland.GameTest;
import top.qualemex.goland.logic.packets.Login;
import top.qualemex.goland.resources.GameAssets;

public class SavedLoginTest extends GameTest {
    @Override
    protected void beforeLaunch() {
        // Saved in this order, so hero is the newest.
        AutoLoginTest.savedEarlier(false, "a1", "a2", "a3", "a4", "hero");
    }

    @Test
    public void logsInWithASavedAccount() {
        startAtStartScreen();
        List<TextItemButton> saved = new ArrayList<>();
        List<String> logins = new ArrayList<>();
        for (TextItemButton button : findAll(TextItemButton.class)) {
            // Only buttons with a GameListPanel among their y0() links are counted, which leaves
            // other text buttons out.
            for (Actor up = button; up != null; up = up.y0()) {
                if (up instanceof GameListPanel) {
                    saved.add(button);
                    logins.add(button.e3().getText().toString());
                }
            }
        }
        // Newest first and four at most: hero, a4, a3, a2, so a1, the oldest, is not listed.
        assertEquals(List.of("hero", "a4", "a3", "a2"), logins);

        click(saved.get(0));
        assertTrue(until(() -> GameAssets.screens.getCurrent() instanceof InGameScreen, 30));
        assertEquals("hero", server.last(Login.class).login);
        assertEquals("secret", server.last(Login.class).password);
    }
}
