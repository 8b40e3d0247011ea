/*
 * Logs in, opens the quest journal from the bottom bar, checks that it lists one quest with two
 * task tiles, then taps the quest to get its offer dialog.
 */
package app.quests;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;

import app.dialog.YesNoQuestDialog;
import app.ui3.BottomBar;
import app.ui3.LabeledButton;
import app.ui3.QuestItem;
import app.ui3.QuestTile;
import top.qualemex.goland.GameTest;
import top.qualemex.goland.resources.GameAssets;

/**
 * The bottom bar's quest button opens the journal with the hero's quest and tasks; a tap
 * on the quest offers it.
 */
public class QuestsScreenTest extends GameTest {

    @Test
    public void theQuestButtonOpensTheJournal() {
        loginAs("hero", "secret");
        assertTrue(until(() -> findText("Дозор") != null, 10));
        int index = 0;
        Actor questButton = null;
        // The && short-circuits, so index counts only LabeledButton children; the fourth such
        // button (index 3) is taken as the quest button, and questButton stays null if there are
        // fewer than four.
        for (Actor child : find(BottomBar.class).getChildren()) {
            if (child instanceof LabeledButton && index++ == 3) questButton = child;
        }

        click(questButton);

        assertTrue("the journal", until(() -> GameAssets.pages.getCurrent() instanceof QuestsScreen, 10));
        // Exactly one QuestItem and two QuestTiles must be present.
        assertTrue(findAll(QuestItem.class).size() == 1 && findAll(QuestTile.class).size() == 2);
        click(find(QuestItem.class));
        assertTrue("the quest is offered", until(() -> GameAssets.screens.getCurrent() instanceof YesNoQuestDialog, 10));
    }
}
