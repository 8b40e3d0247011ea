/*
 * Covers the clan's treasury and totem tabs and another clan's info popup. The treasury test pays
 * 250 gold and then checks the packet, the purse shown, the client's purse of 5250 and the hero's
 * remaining game money on the server. The totem test buys level 2 through the detail popup's green
 * button and then expects the tab to offer level 3. The last test follows player 102's clan link
 * and expects a ClanInfoRequest for the Ravens and a popup listing a member.
 */
package quatania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import app.chat.ui.ClanGameTest;
import app.ui.equipment.ProfileDialog;
import app.ui3.GreenTextButton;
import server.ClanArea;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.ClanInfoRequest;
import top.qualemex.goland.logic.packets.ClanPursePay;
import top.qualemex.goland.logic.packets.ClanTotemBuy;

/**
 * The clan's treasury and totem tabs and the popup of another clan.
 */
public class ClanPopupsTest extends ClanGameTest {
    /**
     * The treasury tab shows the purse; an amount and "Перевести в казну" pay it in and
     * the purse shown grows.
     */
    @Test
    public void treasuryTakesAPayment() {
        openClan();
        tab(1);
        assertTrue(until(() -> find(TreasuryDialog.class) != null, 30));
        TreasuryDialog dialog = find(TreasuryDialog.class);
        // The check uses contains, so "50" only has to appear somewhere in the purse text.
        assertTrue(texts(dialog.purseValue).contains("50"));
        type(find(TextField.class), "250");
        click(findText("Перевести"));

        assertTrue(until(() -> server.last(ClanPursePay.class) != null, 30));
        assertEquals(250, server.last(ClanPursePay.class).gold);
        // The purse text changes from containing "50" to containing "52", while the client's purse
        // is 5250 after the 250 payment.
        assertTrue(until(() -> texts(dialog.purseValue).contains("52"), 30));
        assertEquals(5250, AppState.connection.getSession().getLogic().getClan().purse);
        // The hero's game money on the server is checked after the payment, so the gold must have
        // been taken on the server side too.
        assertEquals(12095, server.world.heroes.get(1).moneyGame);
    }

    /**
     * The totem tab offers the next level; its popup shows the totem and its price, and
     * "Купить" buys it from the treasury.
     */
    @Test
    public void totemTabBuysTheNextLevel() {
        openClan();
        tab(2);
        assertTrue(until(() -> findText("Купить тотем 2 уровня") != null, 30));
        click(findText("Купить тотем 2 уровня"));
        assertTrue(until(() -> find(UpgradeDetailTable.class) != null, 30));
        UpgradeDetailTable details = find(UpgradeDetailTable.class);
        assertTrue(texts(details).contains("Тотем 2 уровня"));
        click(inside(details, GreenTextButton.class));

        assertTrue(until(() -> server.last(ClanTotemBuy.class) != null, 30));
        // Waits for the client's clan level to reach 2, not just for the purchase packet to be
        // sent.
        assertTrue(until(() -> AppState.connection.getSession().getLogic().getClan().currentLevel == 2, 30));
        assertEquals(2000, AppState.connection.getSession().getLogic().getClan().purse);
        // Opens the totem tab again, so the offer is rebuilt from the new level.
        tab(2);
        assertTrue(until(() -> findText("Купить тотем 3 уровня") != null, 30));
    }

    /**
     * The clan link of another clan's player opens that clan's popup with its members.
     */
    @Test
    public void clanLinkShowsAnotherClan() {
        enterGame();
        ProfileDialog.showProfile(102);
        assertTrue(until(() -> find(ClanButton.class) != null, 30));
        click(find(ClanButton.class));

        assertTrue(until(() -> server.last(ClanInfoRequest.class) != null, 30));
        // The request carries the Ravens' id from the server's clan data, not from the player's
        // profile.
        assertEquals(ClanArea.RAVENS, server.last(ClanInfoRequest.class).clanId);
        assertTrue(until(() -> find(ClanInfoPopup.class) != null && texts(find(ClanInfoPopup.class)).contains("Велемир"), 30));
        assertTrue(texts(find(ClanInfoPopup.class)).contains("Вороны"));
        assertNotNull(find(ClanMemberRow.class));
    }
}
