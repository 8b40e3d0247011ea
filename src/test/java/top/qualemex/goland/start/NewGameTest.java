/*
 * Covers starting without an account, both from the start screen's new-game link and at launch
 * when nothing is saved. Either way leads to the character choice, after which a character is
 * picked and started. choosing() is the shared check that the character selection page is current;
 * its null test covers the time before pages exist.
 */
package top.qualemex.goland.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;

import app.ui3.InGameScreen;
import server.Hero;
import server.LoginArea;
import top.qualemex.goland.GameTest;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.Login;
import top.qualemex.goland.logic.packets.StartNew;
import top.qualemex.goland.resources.GameAssets;

public class NewGameTest extends GameTest {
    @Rule
    public TestName name = new TestName();

    @Override
    protected void beforeLaunch() {
        // Only startsANewGame saves a login, with auto-login off, so that the start screen stays
        // up. choosesACharacter launches with nothing saved.
        if (name.getMethodName().equals("startsANewGame")) AutoLoginTest.savedEarlier(false, "hero");
    }

    private boolean choosing() {
        return GameAssets.pages != null && GameAssets.pages.getCurrent() instanceof CharacterSelectScreen;
    }

    @Test
    public void startsANewGame() {
        startAtStartScreen();
        click(findText("Новая игра"));
        assertTrue(until(this::choosing, 10));
        assertTrue(GameAssets.screens.getCurrent() instanceof InGameScreen);
        // The in-game screen and a player name are already there while neither Login nor StartNew
        // has reached the server.
        assertEquals("Вы", AppState.connection.getSession().getLogic().getPlayerName());
        assertNull(server.last(Login.class));
        assertNull(server.last(StartNew.class));
    }

    @Test
    public void choosesACharacter() {
        // No saved account: the game goes on to a new game by itself.
        assertTrue(until(this::choosing, 40));
        assertTrue(findText("Нармасец") != null);
        click(findAll(PlayButton.class).get(0));
        assertTrue(findText("Нармасец") != null);
        // Clicks on the two PlayButtons move through the characters shown; the start then sends
        // characterId 0.
        for (int i = 0; i < 4; i++) click(findAll(PlayButton.class).get(1));
        assertTrue(findText("Шейванка") != null);
        click(findAll(PlayButton.class).get(0));
        click(findText("Старт"));

        assertTrue(until(() -> !choosing() && AppState.connection.isLoggedIn(), 20));
        assertEquals(0, server.last(StartNew.class).characterId);
        // The first connected client's hero is the new one. Its id becomes the client's user id,
        // and the current location is the camp.
        Hero hero = server.clients().get(0).hero();
        assertEquals(0, hero.race);
        assertEquals(hero.id, AppState.connection.getSession().getLogic().getUserId());
        assertEquals(LoginArea.CAMP, AppState.connection.getSession().getLogic().getWorld().getCurrentLocation().getId());
    }
}
