/*
 * Logs the hero into a location with monsters, taps a monster's label, confirms in ConfirmScreen
 * and checks both the AttackMonsterPacket the server receives and the client's arena state. In the
 * second test the server drops the monster after the client has shown it, so the attack finds
 * nothing and no fight starts.
 */
package app.prompt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.Test;

import app.network.PacketSender;
import top.qualemex.goland.GameTest;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.AttackMonsterPacket;
import top.qualemex.goland.resources.GameAssets;

/**
 * A tap on the forest's wolf asks to attack it; yes sends ATTACK_MONSTER and the fight
 * begins. A monster gone meanwhile sends the hero back to the location.
 */
public class HuntTest extends GameTest {

    @Override
    protected void beforeLaunch() {
        // Runs before the game starts, so the hero with key 1 enters the world at location 2, the
        // place whose monsters both tests tap.
        server.world.heroes.get(1).locationId = 2;
    }

    @Test
    public void yesAttacksTheWolf() {
        loginAs("hero", "secret");
        assertTrue(until(() -> findText("Волк") != null, 10));

        click(findText("Волк"));
        assertTrue("asked to confirm", until(() -> GameAssets.screens.getCurrent() instanceof ConfirmScreen, 10));
        click(find(ConfirmButton.class));

        assertTrue(until(() -> server.last(AttackMonsterPacket.class) != null, 10));
        // The packet is read through its Gson JSON tree, so the checks use the serialized field
        // names locationId and monsterId.
        JsonObject attack = PacketSender.gson.toJsonTree(server.last(AttackMonsterPacket.class)).getAsJsonObject();
        assertEquals(2, attack.get("locationId").getAsInt());
        assertEquals(101, attack.get("monsterId").getAsInt());
        assertTrue("the fight begins", until(() -> AppState.connection.getSession().getLogic().getArenaState().isActive()
                && !(GameAssets.screens.getCurrent() instanceof ConfirmScreen), 10));
    }

    @Test
    public void aMonsterGoneSendsTheHeroBack() {
        loginAs("hero", "secret");
        assertTrue(until(() -> findText("Кабан") != null, 10));
        // Removing monster 102 from the server's place 2 only after its label has appeared leaves
        // the client offering an attack on a monster the server no longer has.
        server.worldArea.places.get(2).monsters.removeIf(monster -> monster.monsterId == 102);

        click(findText("Кабан"));
        assertTrue(until(() -> GameAssets.screens.getCurrent() instanceof ConfirmScreen, 10));
        click(find(ConfirmButton.class));

        assertTrue("back at the location", until(() -> server.last(AttackMonsterPacket.class) != null
                && !(GameAssets.screens.getCurrent() instanceof ConfirmScreen), 10));
        // The refused attack must leave the arena inactive.
        assertFalse(AppState.connection.getSession().getLogic().getArenaState().isActive());
    }
}
