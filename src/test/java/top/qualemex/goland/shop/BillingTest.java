/*
 * Tests the client's real-money purchase path. The bank offer starts a Play Billing flow that
 * comes back unpaid, and the test then decides which purchases arrive by passing them to
 * a_2.deliverPurchase or adding them to a_2.owned. Each purchase is followed to a BankPurchase
 * packet on the server, to the credited platina, and into the session's billing object. That
 * object's private pending map is read by reflection to see whether a purchase was consumed.
 */
package top.qualemex.goland.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;

import roster.PlayerInfo;
import roster.RosterManager;
import server.PlatformArea;
import top.qualemex.goland.GameTest;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.BankPurchase;
import top.qualemex.goland.logic.packets.BankPurchaseResult;
import top.qualemex.goland.logic.packets.PaymentType;
import top.qualemex.goland.resources.GameAssets;

/**
 * The bank's offers for real money go through Play Billing, which answers
 * unpaid; only a purchase the test itself completes is sent to the server and consumed.
 */
public class BillingTest extends GameTest {

    /** The offer is tapped, the flow is cancelled; a completed purchase is sent and consumed. */
    @Test
    public void aPurchaseIsSentOnlyWhenCompleted() {
        openBank();
        assertTrue(until(() -> find(PlatinaOfferButton.class) != null, 10));
        click(find(PlatinaOfferButton.class));
        frames(10);
        // Only frames run after the tap, so any BankPurchase found here would mean an unpaid flow
        // reached the server.
        assertNull("the stand-in answers unpaid", server.last(BankPurchase.class));

        // An unacknowledged purchase (last argument false) of the platina product with token
        // token-1; the other arguments are passed as they stand.
        a_2.deliverPurchase(new Purchase("{}", List.of(PlatformArea.PLATINA), 1, "token-1", false));

        assertTrue(until(() -> server.last(BankPurchase.class) != null, 10));
        assertEquals(PlatformArea.PLATINA, server.last(BankPurchase.class).productId);
        assertEquals("token-1", server.last(BankPurchase.class).token);
        // The client's real money reads 150 once the server's result has been applied.
        assertTrue(until(() -> AppState.connection.getSession().getLogic().getStats().moneyReal == 150, 10));
        // Consumption shows as the pending map emptying, which happens only after the server
        // confirms the purchase.
        assertTrue("consumed", until(() -> pending().isEmpty(), 10));
    }

    /**
     * At the start the products are loaded and the owned purchases looked up (none on the
     * stand-in); an acknowledged one is only consumed, a pending one is left alone.
     */
    @Test
    public void ownedPurchasesAreConsumedOrReplayed() {
        loginAs("hero", "secret");
        // The session's RosterManager holds the billing product list, so the test waits until it
        // has entries before reading them.
        RosterManager billing = AppState.connection.getSession().getBilling();
        assertTrue(until(billing::hasEntries, 10));
        List<PlayerInfo> entries = billing.getEntries();
        // Entries come in a fixed order. The first carries the platina product id in its
        // player-name field, the second the premium payment type in its profile field.
        assertEquals(PlatformArea.PLATINA, entries.get(0).getPlayerName());
        assertEquals(PaymentType.PRIMIUM, entries.get(1).getProfile());

        // One acknowledged purchase (true, token old) and one unacknowledged (token waiting);
        // neither is expected to reach the server.
        a_2.deliverPurchase(new Purchase("{}", List.of(PlatformArea.PLATINA), 1, "old", true));
        a_2.deliverPurchase(new Purchase("{}", List.of(PlatformArea.PLATINA), 2, "waiting", false));
        frames(10);

        // No BankPurchase and no BankPurchaseResult show that neither purchase was replayed. The
        // empty pending map shows that nothing is waiting for confirmation.
        assertNull(server.last(BankPurchase.class));
        assertNull(server.last(BankPurchaseResult.class));
        assertTrue(pending().isEmpty());
    }

    /** A purchase still owned and not acknowledged at the start is sent again. */
    @Test
    public void anUnconsumedPurchaseIsReplayedAtTheStart() {
        // Added before login, so the owned purchase is present when the purchases are looked up at
        // start-up; being unacknowledged, it is sent again.
        a_2.owned.add(new Purchase("{}", List.of(PlatformArea.PLATINA), 1, "unsent", false));
        try {
            loginAs("hero", "secret");
            assertTrue(until(() -> server.last(BankPurchase.class) != null, 10));
            assertEquals("unsent", server.last(BankPurchase.class).token);
        } finally {
            // a_2.owned is reached through the class, so it outlives this test. It is cleared in
            // finally even when an assertion fails, keeping later tests from replaying this
            // purchase.
            a_2.owned.clear();
        }
    }

    void openBank() {
        // the bank tab is offered while the hero has a cheque
        server.shops.cheques(server.world.heroes.get(1)).add(PaymentType.PLATINA);
        loginAs("hero", "secret");
        assertTrue(until(() -> findText("Магазин") != null, 10));
        click(findText("Магазин"));
        assertTrue(until(() -> GameAssets.screens.getCurrent() instanceof ShopScreen, 10));
        // Every category button is scanned and the bank one clicked; if none matches, nothing is
        // clicked and the test's later waits time out.
        for (CategoryButton tab : findAll(CategoryButton.class)) {
            if (tab.category == ShopCategory.BANK) click(tab);
        }
    }

    /** The purchases sent and not yet confirmed by the server. */
    static Map<?, ?> pending() {
        try {
            // pending is a private field of RosterManager, so it is read by reflection from the
            // current session's billing object. A missing field becomes an IllegalStateException,
            // which makes the test fail rather than read a wrong map.
            Field field = RosterManager.class.getDeclaredField("pending");
            field.setAccessible(true);
            return (Map<?, ?>) field.get(AppState.connection.getSession().getBilling());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
