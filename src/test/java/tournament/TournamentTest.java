/*
 * Drives the survival tournament from the fights page. register() logs in and opens the tournament
 * once its state has been requested and its button is ready, then registers. The tests undo that
 * registration either by leaving or by withdrawing when a hunt starts. Each step is checked in the
 * client's tournament request, the server's last TournamentRegister packet and the server's
 * registered list.
 */
package tournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.fights.FightsScreen;
import app.ui3.FightsButton;
import app.ui3.MobRow;
import top.qualemex.goland.GameTest;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.TournamentRegister;
import top.qualemex.goland.logic.packets.TournamentStateRequest;
import top.qualemex.goland.resources.GameAssets;

/**
 * The survival tournament: registering for it and leaving it, and withdrawing the application
 * before another action.
 */
public class TournamentTest extends GameTest {

    /** From the fights page to the tournament, then the registration. */
    void register() {
        loginAs("hero", "secret");
        click(find(FightsButton.class));
        assertTrue(until(() -> GameAssets.pages.getCurrent() instanceof FightsScreen, 10));
        // The tournament button is clicked only after the state request has reached the server and
        // W2() on the button is false.
        assertTrue("the tournament's state", until(() -> server.last(TournamentStateRequest.class) != null
                && findText("Выживание") != null && !((com.badlogic.gdx.scenes.scene2d.ui.Button) findText("Выживание")).W2(), 10));
        click(findText("Выживание"));
        assertTrue(until(() -> GameAssets.pages.getCurrent() instanceof TournamentScreen
                && findText("Зарегистрироваться") != null && findText("нет бойцов") != null, 10));
        click(findText("Зарегистрироваться"));
        // Registration is confirmed by the client's tournament request turning active and the
        // packet's registered flag being true.
        assertTrue("registered", until(() -> AppState.connection.getSession().getLogic().getTournamentRequest().isActive(), 10));
        assertTrue(server.last(TournamentRegister.class).registered);
    }

    @Test
    public void registersAndLeavesTheTournament() {
        register();
        // Registering costs 100: 12345 - 100 = 12245.
        assertEquals(12345 - 100, server.world.heroes.get(1).moneyGame);
        // The fights button now reopens the tournament, which offers to leave it.
        click(find(FightsButton.class));
        assertTrue(until(() -> findText("Выйти из турнира") != null && findText("hero") != null, 10));
        click(findText("Выйти из турнира"));
        assertTrue(until(() -> !AppState.connection.getSession().getLogic().getTournamentRequest().isActive()
                && findText("Зарегистрироваться") != null, 10));
        assertFalse(server.last(TournamentRegister.class).registered);
        // Leaving sends registered false and empties the server's registered list.
        assertTrue(server.fights.registered.isEmpty());
    }

    @Test
    public void theApplicationIsWithdrawnBeforeAHunt() {
        register();
        // After registering the client ends on the location page, from which the forest is opened.
        assertTrue(until(() -> GameAssets.pages.getCurrent() instanceof app.ui3.LocationPage, 10));
        click(findText("Лес"));
        assertTrue(until(() -> find(MobRow.class) != null, 10));
        // Choosing a mob while registered first asks to withdraw the application.
        click(find(MobRow.class));
        assertTrue("asked to withdraw", until(() -> findText("Отозвать") != null, 10));
        click(findText("Отозвать"));
        assertTrue(until(() -> !server.last(TournamentRegister.class).registered, 5));
        // Withdrawn, the hunt goes on: the attack is offered.
        assertTrue(until(() -> find(app.prompt.ConfirmButton.class) != null, 10));
        // The server's registered list is empty once the hunt is offered.
        assertTrue(server.fights.registered.isEmpty());
    }
}
