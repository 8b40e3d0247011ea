/*
 * Checks registering a hero that was started as a new game. openRegistration waits for the
 * character choice that appears when nothing is saved, starts, and follows the registration link
 * to the form. A free login creates the account on the server and becomes the current saved login.
 * A taken one keeps the form open and changes nothing.
 */
package top.qualemex.goland.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.ui3.BalanceLabel;
import top.qualemex.goland.GameTest;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.LoginSettings;
import top.qualemex.goland.logic.packets.RegisterHero;
import top.qualemex.goland.resources.GameAssets;

public class RegisterTest extends GameTest {
    /**
     * A new hero (no saved account: straight to the character choice) at the camp, then the road's
     * jump to registration.
     */
    private RegisterPanel openRegistration() {
        assertTrue(until(() -> GameAssets.pages != null && GameAssets.pages.getCurrent() instanceof CharacterSelectScreen, 40));
        click(findText("Старт"));
        assertTrue(until(() -> AppState.connection.isLoggedIn() && findText("Регистрация") != null, 20));
        click(findText("Регистрация"));
        // Checked without until, so the click must switch to the register page before it returns.
        assertTrue(GameAssets.pages.getCurrent() instanceof RegisterScreen);
        return find(RegisterPanel.class);
    }


    @Test
    public void registersTheHero() {
        RegisterPanel panel = openRegistration();
        type(panel.usernameField, "newbie");
        type(panel.passwordField, "pass1");
        click(panel.registerButton);

        // The form closing marks success. The server then has account newbie with a hero of that
        // name, created from the password sent.
        assertTrue(until(() -> !(GameAssets.pages.getCurrent() instanceof RegisterScreen), 20));
        assertEquals("pass1", server.last(RegisterHero.class).password);
        assertEquals("newbie", server.world.accounts.get("newbie").hero.name);
        assertEquals("newbie", LoginSettings.getInstance().getCurrent().login);
        assertTrue(until(() -> findText("зарегистрирован") != null, 10));
        // The balance label shows the new name.
        assertTrue(find(BalanceLabel.class).hasText("newbie"));
    }

    @Test
    public void takenLoginKeepsTheForm() {
        RegisterPanel panel = openRegistration();
        type(panel.usernameField, "hero");
        type(panel.passwordField, "pass1");
        click(panel.registerButton);
        // W2() on the button is true right after the click. The wait below needs it false again
        // together with the taken-login message.
        assertTrue(panel.registerButton.W2());

        assertTrue(until(() -> !panel.registerButton.W2() && findText("Логин уже занят") != null, 20));
        assertTrue(GameAssets.pages.getCurrent() instanceof RegisterScreen);
        // The existing hero account keeps its password, and the current saved login is not hero.
        assertEquals("secret", server.world.accounts.get("hero").password);
        assertFalse(LoginSettings.getInstance().getCurrent().login.equals("hero"));
    }
}
