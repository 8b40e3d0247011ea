/*
 * Checks that saved credentials with the auto-login box ticked log the client in without the start
 * screen, both at launch and after the server drops the connection. It also checks that ticking
 * the box stores the setting. beforeLaunch seeds the saved settings before the game starts, except
 * for the test that begins with nothing saved. Other start-screen tests call savedEarlier to set
 * up their own saved logins.
 */
package top.qualemex.goland.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.RuntimeEnvironment;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import app.ui3.InGameScreen;
import top.qualemex.goland.GameTest;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.LoginSettings;
import top.qualemex.goland.logic.SessionController;
import top.qualemex.goland.logic.packets.InitInfoPacket;
import top.qualemex.goland.logic.packets.Login;
import top.qualemex.goland.logic.packets.PingPacket;
import top.qualemex.goland.logic.packets.Revision;
import top.qualemex.goland.resources.GameAssets;

public class AutoLoginTest extends GameTest {
    /**
     * The running test's name lets beforeLaunch give tickingTheBoxSavesIt a start with nothing
     * saved.
     */
    @Rule
    public TestName name = new TestName();

    /**
     * What an earlier run saved in the app's local files: the logins (oldest first; "hero" with
     * its password) and the auto-login box.
     */
    static void savedEarlier(boolean autoLogin, String... logins) {
        // LoginSettings is given a file system before any login is remembered. Local files are
        // rooted at the app's files directory, and internal files are not served.
        Gdx.files = new Files() {
            public FileHandle internal(String path) { return null; }
            public FileHandle local(String path) { return new FileHandle(path, null, RuntimeEnvironment.getApplication().getFilesDir()); }
        };
        for (String login : logins) {
            // Only hero gets the password the test server holds for it; every other login gets x.
            LoginSettings.getInstance().rememberLogin(new Login(login, login.equals("hero") ? "secret" : "x"));
        }
        LoginSettings.getInstance().setAutoLogin(autoLogin);
    }

    @Override
    protected void beforeLaunch() {
        if (!name.getMethodName().equals("tickingTheBoxSavesIt")) savedEarlier(true, "hero");
        // With hero's timer at 0, a drop sends the client back to the start screen, where
        // auto-login must act again.
        server.world.accounts.get("hero").hero.timer = 0;
    }

    /**
     * Also after a drop (no timer: back to the start screen), and only after the new connection's
     * handshake.
     */
    @Test
    public void logsInByItself() {
        assertTrue(until(() -> GameAssets.screens != null && GameAssets.screens.getCurrent() instanceof InGameScreen, 40));
        assertEquals("secret", server.last(Login.class).password);
        assertNull(find(LoginPanel.class));

        // The packets received so far are counted, so that only those after the drop are looked
        // at.
        int before = server.received().size();
        server.dropClients();
        assertTrue(until(() -> server.received().size() > before && AppState.connection.isLoggedIn()
                && GameAssets.screens.getCurrent() instanceof InGameScreen, 20));
        // Pings are removed because they can arrive at any point. The rest must begin with
        // InitInfoPacket, then Revision, then Login.
        List<Object> after = new ArrayList<>(server.received().subList(before, server.received().size()));
        after.removeIf(PingPacket.class::isInstance);
        assertTrue(after.get(0) instanceof InitInfoPacket && after.get(1) instanceof Revision && after.get(2) instanceof Login);
    }

    @Test
    public void tickingTheBoxSavesIt() {
        startAtStartScreen();
        click(find(StyledCheckBox.class));
        // Ticking turns auto-login on in the connection and in the stored credentials text. The
        // second click turns it off. No Login is sent, since nothing was saved.
        assertTrue(AppState.connection.isAutoLogin());
        assertTrue(SessionController.getCredentials().contains("\"autologin\":true"));
        click(find(StyledCheckBox.class));
        assertFalse(LoginSettings.getInstance().isAutoLogin());
        assertNull(server.last(Login.class));
    }
}
