/*
 * Opens the watch quest offer by tapping its name after login, taps yes or no and checks the
 * QuestButtonPressPacket the server receives. With yes, the quest state becomes STARTED and the
 * start text shows. With no, the offer screen goes away with no start text and no state.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import top.qualemex.goland.GameTest;
import top.qualemex.goland.logic.QuestStatus;
import top.qualemex.goland.logic.packets.QuestButtonPressPacket;
import top.qualemex.goland.resources.GameAssets;

/**
 * The watch quest is offered on its card; yes takes it (its start text follows in a
 * message box and the quest bar shows it), no declines it.
 */
public class YesNoQuestDialogTest extends GameTest {

    @Test
    public void yesTakesTheQuest() {
        openOffer();

        click(findText("Да"));

        assertTrue(until(() -> server.last(QuestButtonPressPacket.class) != null, 10));
        assertPress(0);
        assertTrue("the start text", until(() -> find(QuestDialog.class) != null && findText("Стойте в дозоре у ворот") != null, 10));
        assertEquals(QuestStatus.STARTED, server.worldArea.questStates.get(1).get(1));
    }

    @Test
    public void noDeclinesIt() {
        openOffer();

        click(findText("Нет"));

        assertTrue(until(() -> server.last(QuestButtonPressPacket.class) != null, 10));
        assertPress(1);
        assertTrue("the offer closes", until(() -> !(GameAssets.screens.getCurrent() instanceof YesNoQuestDialog), 10));
        // Ten more frames give a late start box the chance to appear before checking that none
        // did.
        frames(10);
        assertTrue("no start text", find(QuestDialog.class) == null);
        // A declined quest leaves no state entry at all, not a declined status.
        assertTrue(server.worldArea.questStates.get(1).get(1) == null);
    }

    void openOffer() {
        loginAs("hero", "secret");
        assertTrue(until(() -> findText("Дозор") != null, 10));
        click(findText("Дозор"));
        assertTrue("the offer", until(() -> GameAssets.screens.getCurrent() instanceof YesNoQuestDialog
                && findText("Постоишь в дозоре у ворот?") != null, 10));
    }

    /**
     * Button numbers count from 0, so yes sends 0 and no sends 1; quest and location are both 1.
     */
    void assertPress(int choice) {
        QuestButtonPressPacket press = server.last(QuestButtonPressPacket.class);
        assertEquals(1, press.questId);
        assertEquals(choice, press.buttonNumber);
        assertEquals(1, press.locationId);
    }
}
