/*
 * Logs in and checks what the village location page shows. The shop card must be present, along
 * with the names of the quest and task cards: exactly two QuestCards and two TaskCards. The road
 * must centre on the village, and the current location's image must be the village picture.
 */
package app.ui3;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import top.qualemex.goland.GameTest;
import top.qualemex.goland.logic.AppState;

/**
 * What is at the location - the village's shop card, quest and task cards and its road; the
 * forest's monsters are in TravelTest.
 */
public class LocationPageTest extends GameTest {

    @Test
    public void showsTheCardsOfTheVillage() {
        loginAs("hero", "secret");

        assertTrue("the LOCATION page lists the village", until(() -> findText("Поручение старосты") != null, 10));
        assertNotNull(findText("Магазин"));
        assertNotNull(findText("Дозор"));
        assertNotNull(findText("Страж"));
        // The exact counts mean any extra card from the login data would fail the test.
        assertTrue(findAll(QuestCard.class).size() == 2 && findAll(TaskCard.class).size() == 2);
        assertNotNull("the road's centre", findText("Деревня"));
        // Reads the image name from the client's world model rather than the stage, and checks
        // only its ending.
        assertTrue(AppState.connection.getSession().getLogic().getWorld().getCurrentLocation().getImage().endsWith("village.2x.jpg"));
    }
}
