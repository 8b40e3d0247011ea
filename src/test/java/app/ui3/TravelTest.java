/*
 * Logs in and checks travel along the road. Clicking "Лес" sends the jump, as LocationEnter or
 * LocationNotify, for location 2. The client's current location becomes 2, with monster rows for
 * the wolf and the boar, and the server moves hero 1 there. Clicking "Башня" sends no jump, and
 * the hero stays at location 1 with no monster rows. jump() looks only at packets received after a
 * count taken before the click, so packets from login are not counted.
 */
package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.Test;

import app.hud.LocationPanel;
import top.qualemex.goland.GameTest;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.BasePacket;
import top.qualemex.goland.logic.packets.LocationEnter;
import top.qualemex.goland.logic.packets.LocationNotify;

/**
 * Travel from the village to the forest on the road, and what the forest shows.
 */
public class TravelTest extends GameTest {

    @Test
    public void travelsToANeighbourOnTheRoad() {
        loginAs("hero", "secret");
        assertTrue("the village's name on the location panel", until(() -> find(LocationPanel.class) != null
                && findAll(find(LocationPanel.class), Label.class).stream().anyMatch(label -> label.getText().toString().equals("Деревня")), 10));
        assertTrue("the road offers the forest", until(() -> findText("Лес") != null, 10));
        // The count of received packets before the click marks where jump() starts looking.
        int sent = server.received().size();

        click(findText("Лес"));

        // The jump may be sent as either packet type; jump() accepts the first of either.
        assertTrue("the jump is sent", until(() -> jump(sent) == 2, 10));
        assertTrue("the forest is shown", until(() -> currentLocation() == 2 && find(MobRow.class) != null, 10));
        // The server's record of hero 1 must agree with the client about the new location.
        assertEquals(2, server.world.heroes.get(1).locationId);
        // The wolf and the boar of the forest, its name on the location panel, the road back.
        assertTrue(findText("Волк") != null && findText("Кабан") != null);
        assertTrue(findText("Деревня") != null);
        assertTrue(until(() -> findText("Лес") != null && find(LocationPanel.class) != null, 5));
    }

    @Test
    public void aLocationAboveTheHerosLevelCannotBeEntered() {
        loginAs("hero", "secret");
        assertTrue(until(() -> findText("Башня") != null, 10));
        int sent = server.received().size();

        click(findText("Башня"));
        // Nothing changes after the click, so there is nothing to wait for. Running 20 frames
        // gives a jump time to be sent before the checks.
        frames(20);

        assertEquals(0, jump(sent));
        assertEquals(1, currentLocation());
        assertNull(find(MobRow.class));
    }

    int jump(int after) {
        // received() is read once, so the slice and its bounds come from the same list.
        java.util.List<BasePacket> received = server.received();
        for (BasePacket packet : received.subList(after, received.size())) {
            if (packet instanceof LocationEnter) return ((LocationEnter) packet).locationId;
            if (packet instanceof LocationNotify) return ((LocationNotify) packet).locationId;
        }
        // Returns 0 when no jump packet came after the index, which is what the blocked-location
        // test expects.
        return 0;
    }

    static int currentLocation() {
        // Reads the id from the client's world model, so it changes only once the client has
        // processed the new location.
        return AppState.connection.getSession().getLogic().getWorld().getCurrentLocation().getId();
    }
}
