/*
 * Runs fights against the fake server's forest wolf. enterFight walks from login to the battle
 * page the way a player taps, and act waits for an open round, taps a control and returns the
 * blowId of the FightAction it sent. Each test then checks the hit points and counts the client
 * shows against the server's fight record, the hero's record or the packets received. In these
 * checks the wolf starts at 44 hits and the hero at 60.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.prompt.ConfirmButton;
import app.ui3.MobRow;
import app.ui3.SmallBoldLabel;
import top.qualemex.goland.GameTest;
import top.qualemex.goland.logic.packets.AttackMonsterPacket;
import app.network.PacketSender;
import app.result.ResultsDialog;
import top.qualemex.goland.logic.packets.FightAction;
import top.qualemex.goland.logic.ItemCategory;
import top.qualemex.goland.logic.packets.FightActionPot;
import top.qualemex.goland.logic.packets.FightActionShield;
import top.qualemex.goland.logic.packets.FightLeavePacket;
import top.qualemex.goland.logic.packets.FightResultOk;
import top.qualemex.goland.logic.packets.FightResultPacket;
import top.qualemex.goland.logic.packets.PlayerProfile;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.resources.GameAssets;

/**
 * Enter a fight from a monster attack, strike, super blow, shield, drink a potion in battle, leave
 * the fight, the result and its confirmation, and watch it play out.
 */
public class FightTest extends GameTest {

    /** Travels to the forest and attacks its wolf (level 3) as a person would. */
    void enterFight() {
        loginAs("hero", "secret");
        assertTrue(until(() -> findText("Лес") != null, 10));
        click(findText("Лес"));
        assertTrue("the forest's monsters", until(() -> find(MobRow.class) != null, 10));
        click(find(MobRow.class));
        assertTrue("the attack is offered", until(() -> find(ConfirmButton.class) != null, 10));
        click(find(ConfirmButton.class));
        assertTrue("the battle page", until(() -> GameAssets.pages.getCurrent() instanceof BottomBarPanel, 10));
        // The attack must have reached the server, not just changed the page.
        assertNotNull(server.last(AttackMonsterPacket.class));
    }

    @Test
    public void entersAFightFromAMonsterAttack() {
        enterFight();
        // The controls, the wolf's row with its hits and the hero's row.
        assertTrue(until(() -> find(FightButton.class) != null && !find(FightButton.class).W2(), 10));
        // 44 is the wolf's hits and 60 the hero's before any blow.
        assertTrue(until(() -> findText("Волк") != null && findText("44") != null && findText("60") != null, 5));
    }

    @Test
    public void aStrikeHitsTheMonsterAndTheRoundGoesOn() {
        enterFight();
        assertTrue(until(() -> find(FightButton.class) != null && !find(FightButton.class).W2(), 10));
        click(find(FightButton.class));
        assertTrue("FIGHT_ACTION sent", until(() -> server.last(FightAction.class) != null, 5));
        // 14 damage of a level 5 hero: the wolf 44 -> 30; the wolf's 5: the hero 60 -> 55.
        assertTrue(until(() -> findText("30") != null && findText("55") != null, 10));
        // The server keeps the wolf on the right side of its only fight; its 30 must match the
        // client's row.
        assertEquals(30, server.fights.fights.values().iterator().next().right.hits);
        // The next round opens the fight button again.
        assertTrue(until(() -> !find(FightButton.class).W2(), 10));
    }

    /** Waits for the round to open, taps the button and waits for the FIGHT_ACTION it sends. */
    int act(Class<? extends com.badlogic.gdx.scenes.scene2d.ui.Button> button) {
        assertTrue("the round opens", until(() -> find(button) != null && !find(button).W2(), 10));
        // Counting the received packets first stops a FightAction from an earlier round from
        // satisfying the wait.
        int sent = server.received().size();
        click(find(button));
        assertTrue(until(() -> server.received().size() > sent && server.last(FightAction.class) != null, 5));
        // blowId tells which control sent the action; the super blow below returns 4.
        return PacketSender.gson.toJsonTree(server.last(FightAction.class)).getAsJsonObject().get("blowId").getAsInt();
    }

    @Test
    public void aSuperBlowDoublesTheDamage() {
        enterFight();
        assertEquals(4, act(ShieldStockButton.class));
        // Resized after its count was added, the button keeps the count in its centre.
        ShieldStockButton stock = find(ShieldStockButton.class);
        stock.x1(stock.G0() + 40, stock.u0() + 40);
        SmallBoldLabel count = findAll(stock, SmallBoldLabel.class).get(0);
        // getX(1) is the label's centre, 1 being Align.center in libGDX; it must lie within half a
        // unit of half of stock's G0().
        assertEquals(stock.G0() / 2, count.getX(1), 0.5f);
        // 28 of 44: the wolf's row shows 16.
        assertTrue(until(() -> findText("16") != null, 10));
        // The server counts the super blow on the hero's side, left.
        assertEquals(1, server.fights.fights.values().iterator().next().left.superBlows);
    }

    @Test
    public void theShieldHalvesTheMonstersBlow() {
        enterFight();
        // The shield toggles while the round is open.
        assertTrue(until(() -> find(FightButton.class) != null && !find(FightButton.class).W2(), 10));
        click(find(ShieldButton.class));
        // The shield goes out as its own FightActionShield before the strike sent by act.
        assertTrue(until(() -> server.last(FightActionShield.class) != null, 5));
        // Halving the wolf's 5 gives 2 here, not 2.5 or 3, hence 58.
        act(FightButton.class);
        // The wolf's 5 halved: the hero 60 -> 58; two shields left.
        assertTrue(until(() -> findText("58") != null && findText("2") != null, 10));
    }

    @Test
    public void theFallenHeroLeavesTheFightAndSeesTheDefeat() {
        // Health 3 is below the wolf's 5, so the first round leaves the hero fallen.
        server.world.heroes.get(1).health = 3;
        enterFight();
        act(FightButton.class);
        assertTrue("the leave button", until(() -> findText("Покинуть бой") != null, 10));
        click(findText("Покинуть бой"));
        assertTrue(until(() -> server.last(FightLeavePacket.class) != null, 5));
        // The result dialog must be the current page and show the defeat text.
        assertTrue(until(() -> GameAssets.pages.getCurrent() instanceof ResultsDialog && findText("поражение") != null, 10));
        click(find(ConfirmButton.class));
        // Confirming the result sends FightResultOk.
        assertTrue(until(() -> server.last(FightResultOk.class) != null, 5));
    }

    @Test
    public void theVictoryIsShownAndConfirmed() {
        enterFight();
        // Two super blows of 28 each take the wolf from 44 to 16 and then below zero, ending the
        // fight on the hero's second action.
        act(ShieldStockButton.class);
        act(ShieldStockButton.class);
        assertTrue("the result", until(() -> GameAssets.pages.getCurrent() instanceof ResultsDialog, 10));
        // +30 is the experience the server credits, checked on its hero record below.
        assertTrue(findText("ПОБЕДА") != null && findText("+30") != null);
        click(find(ConfirmButton.class));
        assertTrue(until(() -> server.last(FightResultOk.class) != null, 5));
        assertTrue("back at the location", until(() -> GameAssets.pages.getCurrent() instanceof app.ui3.LocationPage, 10));
        assertEquals(30, server.world.heroes.get(1).experience);
    }

    @Test
    public void aWinnerOnTheSecondTeamSeesTheVictory() {
        enterFight();
        assertTrue(until(() -> find(FightButton.class) != null, 10));
        // A hand-made result with the wolf on the left and the hero on the right: the win must be
        // judged by the hero's own side, found through the session's userId, not by which list
        // comes first.
        PlayerProfile wolf = new PlayerProfile();
        wolf.name = "Волк";
        PlayerProfile hero = new PlayerProfile();
        hero.name = "hero";
        hero.userId = AppState.connection.getSession().getLogic().getUserId();
        FightResultPacket result = new FightResultPacket();
        result.left = new ArrayList<>(List.of(wolf));
        result.right = new ArrayList<>(List.of(hero));
        // The remaining fields get empty values: four money slots and empty trophy lists.
        result.money = new int[4];
        result.trophies = new ArrayList<>();
        result.trophiesId = new ArrayList<>();

        server.sendAll(result);

        assertTrue(until(() -> GameAssets.pages.getCurrent() instanceof ResultsDialog && findText("ПОБЕДА") != null, 10));
    }

    @Test
    public void aPotionFromTheBeltHealsInBattle() {
        server.world.heroes.get(1).health = 30;
        // typeId is one-based against the zero-based thingTypes list; |= keeps things already worn
        // and adds every potion, so a potion is on the fight strip.
        for (server.ShopArea.Thing thing : server.shops.things(server.world.heroes.get(1))) {
            thing.worn |= server.world.thingTypes.get(thing.typeId - 1).usesType == ItemCategory.POT.getId();
        }
        enterFight();
        assertTrue("the pot on the strip", until(() -> find(FightButton.class) != null && !find(FightButton.class).W2()
                && find(ItemButton.class) != null, 10));
        // A second tap on the pot closes its panel, a third opens it again.
        ItemButton pot = find(ItemButton.class);
        click(pot);
        assertTrue(until(() -> findText("Выпить") != null, 5));
        click(pot);
        assertTrue(until(() -> findText("Выпить") == null, 5));
        click(pot);
        assertTrue(until(() -> findText("Выпить") != null, 5));
        // Drinking sends FightActionPot.
        click(findText("Выпить"));
        assertTrue(until(() -> server.last(FightActionPot.class) != null, 5));
        // 30 + 20, then the wolf's 5.
        assertTrue(until(() -> findText("45") != null, 10));
    }
}
