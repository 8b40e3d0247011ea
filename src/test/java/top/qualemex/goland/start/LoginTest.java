/*
 * Covers logging in from the start screen's two text fields, login first and password second. A
 * correct login reaches the game. An empty password sends nothing. A wrong one leaves the start
 * screen up with nothing saved.
 */
package top.qualemex.goland.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import app.ui3.InGameScreen;
import top.qualemex.goland.GameTest;
import top.qualemex.goland.logic.LoginSettings;
import top.qualemex.goland.logic.packets.Login;
import top.qualemex.goland.logic.packets.Revision;
import top.qualemex.goland.resources.GameAssets;

public class LoginTest extends GameTest {
    @Test
    public void logsInWithTypedCredentials() {
        startAtStartScreen();
        List<TextField> fields = findAll(TextField.class);
        type(fields.get(0), "hero");
        // The password is typed with a trailing space, yet the sent password is secret, so the
        // space is gone before sending.
        type(fields.get(1), "secret ");
        click(find(EnterButton.class));

        assertTrue(until(() -> GameAssets.screens.getCurrent() instanceof InGameScreen, 30));
        Login sent = server.last(Login.class);
        assertEquals("secret", sent.password);
        // The index comparison checks that Revision reached the server before the Login.
        assertTrue(server.received().indexOf(server.last(Revision.class)) < server.received().indexOf(sent));
        assertEquals("hero", LoginSettings.getInstance().getCurrent().login);
    }

    @Test
    public void emptyFieldAndWrongPassword() {
        startAtStartScreen();
        List<TextField> fields = findAll(TextField.class);
        EnterButton enter = find(EnterButton.class);
        type(fields.get(0), "hero");
        // With only the login typed, W2() on the enter button is true and the click sends no
        // Login.
        assertTrue(enter.W2());
        click(enter);
        assertNull(server.last(Login.class));

        type(fields.get(1), "wrong");
        click(enter);
        // After the wrong password the error text appears, W2() is false again, the screen is
        // still MainScreen and no credentials are stored.
        assertTrue(until(() -> findText("Неправильное имя или пароль") != null, 10));
        assertNotNull(server.last(Login.class));
        assertFalse(enter.W2());
        assertTrue(GameAssets.screens.getCurrent() instanceof MainScreen);
        assertTrue(LoginSettings.getInstance().getCredentials().isEmpty());
    }
}
