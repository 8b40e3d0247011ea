package app.ui3;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import org.junit.Test;

import top.qualemex.goland.GameTest;

/**
 * Job 2.4: the errand's compass marks the jump to the forest, and there the wolf.
 */
public class CompassTest extends GameTest {

    @Test
    public void theCompassPointsToTheForestAndTheWolf() {
        loginAs("hero", "secret");
        assertTrue(until(() -> findText("Поручение старосты") != null, 10));
        assertTrue(!marked((Group) findText("Лес"), "JumpSelect"));

        click(findText("Поручение старосты"));

        assertTrue("the jump to the forest is marked", until(() -> marked((Group) findText("Лес"), "JumpSelect"), 10));
        click(findText("Лес"));
        assertTrue("the wolf is marked", until(() -> findText("Волк") != null
                && has((Group) findText("Волк").y0(), CompassIcon.class), 10));
        assertTrue(!has((Group) findText("Кабан").y0(), CompassIcon.class));
    }

    static boolean marked(Group group, String name) {
        for (Actor child : group.getChildren()) if (name.equals(child.v0())) return true;
        return false;
    }

    static boolean has(Group group, Class<?> type) {
        for (Actor child : group.getChildren()) {
            if (type.isInstance(child) || child instanceof Group && has((Group) child, type)) return true;
        }
        return false;
    }
}
