/*
 * Checks compass marks in two places: on the road button of a location, and on a monster's row.
 * Before the errand card is pressed the forest jump has no mark. After it is pressed the jump
 * carries a child named "JumpSelect", and in the forest the wolf's row holds a CompassIcon. A
 * CompassPacket the server pushes for quest 10 at location 2, naming mob 102, moves the icon from
 * the wolf to the boar. marked() checks only direct children by v0(), while has() searches the
 * whole subtree by type.
 */
package app.ui3;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.List;

import org.junit.Test;

import top.qualemex.goland.GameTest;
import top.qualemex.goland.logic.packets.CompassItem;
import top.qualemex.goland.logic.packets.CompassPacket;

/**
 * The errand's compass marks the jump to the forest, and there the wolf; a new COMPASS moves the
 * marks at once, without the location being sent again.
 */
public class CompassTest extends GameTest {

    @Test
    public void theCompassPointsToTheForestAndTheWolf() {
        loginAs("hero", "secret");
        assertTrue(until(() -> findText("Поручение старосты") != null, 10));
        // The negative check comes first, so that the mark seen later is shown to come from the
        // errand.
        assertTrue(!marked((Group) findText("Лес"), "JumpSelect"));

        click(findText("Поручение старосты"));

        assertTrue("the jump to the forest is marked", until(() -> marked((Group) findText("Лес"), "JumpSelect"), 10));
        click(findText("Лес"));
        assertTrue("the wolf is marked", until(() -> findText("Волк") != null
                && has((Group) findText("Волк").y0(), CompassIcon.class), 10));
        assertTrue(!has((Group) findText("Кабан").y0(), CompassIcon.class));

        CompassPacket compass = new CompassPacket();
        compass.questId = 10;
        compass.locationId = 2;
        // List.of gives an immutable list. The element's fields are set in place afterwards; the
        // list itself is never changed.
        compass.items = List.of(new CompassItem());
        compass.items.get(0).type = CompassItem.CompassItemType.MOB;
        // Mob 102 is the boar, as the check that follows expects.
        compass.items.get(0).id = 102;
        server.sendAll(compass);
        assertTrue("the boar is marked", until(() -> has((Group) findText("Кабан").y0(), CompassIcon.class), 10));
        // The new packet replaces the marks instead of adding to them, so the wolf loses its icon.
        assertTrue(!has((Group) findText("Волк").y0(), CompassIcon.class));
    }

    static boolean marked(Group group, String name) {
        // Looks only at direct children and compares by equals, so a null v0() does not match.
        for (Actor child : group.getChildren()) if (name.equals(child.v0())) return true;
        return false;
    }

    static boolean has(Group group, Class<?> type) {
        for (Actor child : group.getChildren()) {
            // Searches depth-first through nested Groups and stops at the first actor of the type.
            if (type.isInstance(child) || child instanceof Group && has((Group) child, type)) return true;
        }
        return false;
    }
}
