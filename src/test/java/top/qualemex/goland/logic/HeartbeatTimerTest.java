/*
 * Logs in, starts the watch through its button and the confirmation, then waits for the
 * QuestCheckPacket the client sends by itself. The packet must name location 1, and quest 1 must
 * then reach ENDED. quest() reads quest 1 from the live session's logic, so the state checks see
 * the client's side, not the server's.
 */
package top.qualemex.goland.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import top.qualemex.goland.GameTest;
import top.qualemex.goland.logic.packets.QuestCheckPacket;
import top.qualemex.goland.logic.packets.QuestPacket;

/**
 * Taking the watch makes the server ask for a quest check a second later (ADD_EVENT);
 * the heartbeat sends QUEST_CHECK for the location and the watch comes back ended.
 */
public class HeartbeatTimerTest extends GameTest {

    @Test
    public void theQuestCheckFollowsTheServersInterval() {
        loginAs("hero", "secret");
        assertTrue(until(() -> findText("Дозор") != null, 10));
        click(findText("Дозор"));
        assertTrue(until(() -> findText("Да") != null, 10));
        click(findText("Да"));
        // First makes sure no check has been sent while the quest is STARTED, so the check awaited
        // next is not one caused by the taps.
        assertTrue(until(() -> server.last(QuestCheckPacket.class) == null && quest().state == QuestStatus.STARTED, 10));

        assertTrue("the check", until(() -> server.last(QuestCheckPacket.class) != null, 10));
        assertEquals(1, server.last(QuestCheckPacket.class).locationId);
        assertTrue("the watch has ended", until(() -> quest().state == QuestStatus.ENDED, 10));
    }

    static QuestPacket quest() {
        // A missing quest 1 makes .state throw inside the wait, which ends the test with an error
        // instead of false.
        return ((QuestPacket) AppState.connection.getSession().getLogic().getQuests().quests.get(1));
    }
}
