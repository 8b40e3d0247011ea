/*
 * Covers two things. First, clicking the errand card sends a QuestButtonPressPacket, and the quest
 * bar then shows the task's next step. Second, while a land request is active, pressing the quest
 * bar offers to withdraw it; the task is removed from the server at the same time, and withdrawing
 * clears the request. A second test pushes a global task with no locationId and expects its name
 * to be listed.
 */
package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.Test;

import app.network.PacketSender;
import top.qualemex.goland.GameTest;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.LandPacket;
import top.qualemex.goland.logic.packets.QuestButtonPressPacket;
import top.qualemex.goland.logic.packets.TaskPacket;

/**
 * The errand's card advances the server task; the quest bar then shows its new step and, with a
 * land request pending, asks to withdraw it first. A global task, which has no location, is listed
 * as it comes.
 */
public class TaskTest extends GameTest {

    @Test
    public void theTaskCardAdvancesTheTask() {
        loginAs("hero", "secret");
        assertTrue(until(() -> findText("Поручение старосты") != null, 10));

        click(findText("Поручение старосты"));

        assertTrue(until(() -> server.last(QuestButtonPressPacket.class) != null, 10));
        QuestButtonPressPacket press = server.last(QuestButtonPressPacket.class);
        assertEquals(10, press.questId);
        // The card press is button 0 of quest 10 at location 1, the village.
        assertEquals(0, press.buttonNumber);
        assertEquals(1, press.locationId);
        assertTrue("the quest bar shows the step", until(() -> findText("Найдите следы в лесу") != null
                && find(QuestButton.class) != null, 10));

        // With a land request pending the quest bar asks to withdraw it; the task ends meanwhile.
        LandPacket land = new LandPacket();
        // A LandPacket with a share makes the client's tournament request active. The empty
        // LandPacket sent later is what makes it inactive again.
        land.share = 2;
        server.sendAll(land);
        assertTrue(until(() -> AppState.connection.getSession().getLogic().getTournamentRequest().isActive(), 10));
        click(find(QuestButton.class));
        assertTrue(until(() -> findText("Отозвать") != null, 10));
        // The task is removed before "Отозвать" is pressed, so the withdrawal must still work once
        // the quest button has nothing left to open.
        server.sendAll(PacketSender.gson.fromJson("{\"id\":10,\"locationId\":1,\"removed\":true}", TaskPacket.class));
        // Waits until T0() on the quest button turns false after the removal.
        assertTrue(until(() -> !find(QuestButton.class).T0(), 10));
        click(findText("Отозвать"));
        // Sends the empty LandPacket that the withdrawal waits for.
        server.sendAll(new LandPacket());
        // Withdrawn: the quest bar's wait ends with nothing left to open.
        assertTrue(until(() -> !AppState.connection.getSession().getLogic().getTournamentRequest().isActive(), 10));
    }

    @Test
    public void aGlobalTaskWithoutALocationIsListed() {
        loginAs("hero", "secret");
        assertTrue(until(() -> findText("Поручение старосты") != null, 10));
        // Built as a JsonObject so that locationId is left out entirely instead of being given an
        // int default.
        JsonObject task = new JsonObject();
        task.addProperty("id", 30);
        task.addProperty("name", "Общий сбор");
        task.addProperty("global", true);

        server.sendAll(PacketSender.gson.fromJson(task, TaskPacket.class));

        assertTrue(until(() -> findText("Общий сбор") != null, 10));
    }
}
