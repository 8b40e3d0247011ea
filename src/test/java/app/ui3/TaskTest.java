package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import top.qualemex.goland.GameTest;
import top.qualemex.goland.logic.packets.QuestButtonPressPacket;

/**
 * Job 9.2: the errand's card advances the server task; the quest bar then shows its new step.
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
        assertEquals(0, press.buttonNumber);
        assertEquals(1, press.locationId);
        assertTrue("the quest bar shows the step", until(() -> findText("Найдите следы в лесу") != null
                && find(QuestButton.class) != null, 10));
    }
}
