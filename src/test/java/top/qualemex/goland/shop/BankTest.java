/*
 * Drives the shop's bank tab through the client against the test server and checks both sides of
 * each action. One side is what the clicks reach in the UI. The other is the packet the server
 * last received and the server's own records of cheques and bonus. Every test starts from the
 * cheque added by giveCheque. openBank opens the shop, picks the bank tab and waits for the bonus
 * button before anything in the tab is touched.
 */
package top.qualemex.goland.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import app.ui.equipment.ProfileDialog;
import top.qualemex.goland.logic.packets.BankActionRefreshPacket;
import top.qualemex.goland.logic.packets.BankGetBuyback;
import top.qualemex.goland.logic.packets.BankPurchase;
import top.qualemex.goland.logic.packets.PaymentType;
import top.qualemex.goland.resources.GameAssets;

/**
 * The bank of the shop - cheques, the platina bonus, a cheque handed to another
 * player, and the offers for real money. The hero starts with one platina cheque and 50 platina.
 */
public class BankTest extends ShopGameTest {

    @Before
    public void giveCheque() {
        // Runs before every test, so claiming the cheque or handing it on is expected to leave the
        // hero's cheque list empty.
        server.shops.cheques(hero()).add(PaymentType.PLATINA);
    }

    void openBank() {
        openShop();
        tab(ShopCategory.BANK);
        // The bonus button is the sign that the bank's content has been built; clicking before it
        // appears would find nothing to press.
        assertTrue(until(() -> find(BonusButton.class) != null, 5));
    }

    @Test
    public void claimsACheque() {
        openBank();
        click(find(ShopOfferButton.class));
        assertTrue(until(() -> GameAssets.popups.getCurrent() instanceof TradeOfferDialog, 5));
        click(within(TradeOfferPanel.class, "Получить"));
        // The balance goes from the starting 50 to 150, so claiming the cheque adds 100. Both
        // conditions must hold, so the wait also needs the claimed offer gone from the UI.
        assertTrue(until(() -> platina() == 150 && find(ShopOfferButton.class) == null, 10));
        assertNotNull(server.last(BankGetBuyback.class));
        assertTrue(server.shops.cheques(hero()).isEmpty());
        assertNotNull(findText("150"));
    }

    @Test
    public void refreshesTheBonus() {
        openBank();
        click(findText("Обновить бонус"));
        assertTrue(until(() -> findText("приятное дополнение") != null, 10));
        assertNotNull(server.last(BankActionRefreshPacket.class));
        // The refresh button is gone once used, and the server has recorded a bonus sum of 10.
        assertNull(findText("Обновить бонус"));
        assertEquals(10, server.shops.bonus(hero()).sum);
    }

    @Test
    public void givesAChequeToAnotherPlayer() {
        // Logs in directly rather than through openBank, because here the cheque is handed on from
        // hero 101's profile, not from the bank tab.
        loginAs("hero", "secret");
        // The profile is what the players' lists (online, clan, chat) open.
        ProfileDialog.showProfile(101);
        assertTrue(until(() -> GameAssets.popups.getCurrent() instanceof ProfileDialog && findText("Передать чек") != null, 10));
        click(findText("Передать чек"));
        // The buyback screen names the receiving player, and its offer button stands for the
        // cheque to hand on.
        assertTrue(until(() -> GameAssets.popups.getCurrent() instanceof BuybackScreen && findText("Ратибор") != null, 5));
        click(find(ShopOfferButton.class));
        assertTrue(until(() -> GameAssets.popups.getCurrent() instanceof TradeOfferDialog, 5));
        click(within(TradeOfferPanel.class, "Передать"));
        // Success is judged on the server. The cheque moves from hero 1's list to hero 101's,
        // carried by the same BankGetBuyback packet that a claim sends.
        assertTrue(until(() -> server.shops.cheques(server.world.heroes.get(101)).size() == 1, 10));
        assertNotNull(server.last(BankGetBuyback.class));
        assertTrue(server.shops.cheques(hero()).isEmpty());
        assertNull(find(ShopOfferButton.class));
    }

    @Test
    public void offersPlatinaForRealMoneyUnpaid() {
        openBank();
        assertTrue(until(() -> find(PlatinaOfferButton.class) != null, 5));
        assertNotNull(find(PremiumButton.class));
        click(find(PlatinaOfferButton.class));
        // A fixed number of frames is run instead of waiting on a condition, because success here
        // is that nothing happens: no purchase packet and platina still at the starting 50.
        frames(30);
        assertNull(server.last(BankPurchase.class));
        assertEquals(50, platina());
    }
}
