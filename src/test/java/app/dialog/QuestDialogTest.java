/*
 * Logs in as hero, opens the guard's box and answers it through the answer helper. The action
 * packet that goes out is read as JSON to check box 501, button 1 and the typed text. The dialog
 * texts and the guard's task 11 tell an accepted answer from a refused one. The third test pushes
 * a two-button box and then a close packet straight from the server.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.google.gson.JsonObject;

import org.junit.Test;

import app.network.PacketSender;
import top.qualemex.goland.GameTest;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.MsgBoxActionPacket;
import top.qualemex.goland.logic.packets.MsgBoxButton;
import top.qualemex.goland.logic.packets.MsgBoxClosePacket;
import top.qualemex.goland.logic.packets.MsgBoxPacket;
import top.qualemex.goland.logic.packets.SignalColor;

/**
 * The guard's message box asks for the password in a text input; the answer goes out
 * with the input, the server closes the box and the guard's reply follows. A box the server
 * closes before it is answered goes without an answer.
 */
public class QuestDialogTest extends GameTest {

    @Test
    public void theRightPasswordLetsThrough() {
        answer("дракон");
        // Read through PacketSender's Gson tree, so msgBoxId, buttonId and inputs are checked
        // under the names Gson writes.
        JsonObject action = PacketSender.gson.toJsonTree(server.last(MsgBoxActionPacket.class)).getAsJsonObject();
        assertEquals(501, action.get("msgBoxId").getAsInt());
        assertEquals(1, action.get("buttonId").getAsInt());
        assertEquals("дракон", action.getAsJsonArray("inputs").get(0).getAsJsonObject().get("text").getAsString());
        // The reply text must be present and the question text gone, so the wait cannot pass while
        // the old box is still shown.
        assertTrue("the guard's reply", until(() -> findText("проходи") != null && findText("назови пароль") == null, 10));
        assertTrue("the guard's task is done", until(() -> guardTask() == null, 10));
    }

    @Test
    public void aWrongPasswordIsRefused() {
        answer("тролль");
        assertTrue(until(() -> findText("неверно") != null && findText("назови пароль") == null, 10));
        click(findText("неверно"));
        assertTrue("the reply closes on a tap", until(() -> find(QuestDialog.class) == null, 10));
        // A refused answer leaves task 11 in the task list.
        assertNotNull(guardTask());
    }

    @Test
    public void theServerClosesABoxOfTwoOptionsUnanswered() {
        loginAs("hero", "secret");
        MsgBoxPacket box = new MsgBoxPacket();
        box.text = "Куда пойдёшь?";
        box.buttons = new MsgBoxButton[] {new MsgBoxButton(1, "Налево", SignalColor.GREEN),
                new MsgBoxButton(2, "Направо", SignalColor.GREEN)};
        server.sendAll(box);
        assertTrue(until(() -> findText("Куда пойдёшь?") != null, 10));

        server.sendAll(new MsgBoxClosePacket());

        assertTrue("the box closes", until(() -> find(QuestDialog.class) == null, 10));
        // No action packet may have gone out, since nothing was tapped before the close.
        assertNull(server.last(MsgBoxActionPacket.class));
    }

    /**
     * Task 11 from the current session's logic, or null once the task is gone.
     */
    static Object guardTask() {
        return AppState.connection.getSession().getLogic().getTasks().getTask(11);
    }

    <T extends Actor> T inDialog(Class<T> type) {
        // Returns the first actor of the type whose y0 chain reaches a QuestDialog, so a text
        // field elsewhere on screen is not typed into; null if none does.
        for (T actor : findAll(type)) {
            for (Actor up = actor; up != null; up = up.y0()) if (up instanceof QuestDialog) return actor;
        }
        return null;
    }

    void answer(String password) {
        loginAs("hero", "secret");
        assertTrue(until(() -> findText("Страж") != null, 10));
        click(findText("Страж"));
        // Waiting for the question text as well ensures the text field exists before typing.
        assertTrue("the guard's box", until(() -> find(QuestDialog.class) != null && findText("назови пароль") != null, 10));
        type(inDialog(TextField.class), password);
        click(findText("Ответить"));
        // Callers read server.last only after this wait confirms the packet arrived.
        assertTrue(until(() -> server.last(MsgBoxActionPacket.class) != null, 10));
    }
}
