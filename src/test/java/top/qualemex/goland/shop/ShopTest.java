/*
 * Tests the shop screen end to end. Each test adjusts the hero on the server, opens the shop,
 * picks a tab and drives the item popup. It then checks the client's inventory and balance, the
 * last packet the server received, and the server's records. owns reads the client's storage
 * rather than the server, so a purchase or sale counts only once the client has applied the
 * server's answer.
 */
package top.qualemex.goland.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.item.ui.InventorySlot;
import app.item.ui.ItemPopup;
import auction.AuctionPanel;
import server.ShopArea;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.AuctionBidPacket;
import top.qualemex.goland.logic.packets.ThingBuyPacket;
import top.qualemex.goland.logic.packets.ThingData;
import top.qualemex.goland.logic.packets.ThingRepairPacket;
import top.qualemex.goland.logic.packets.ThingSellPacket;
import top.qualemex.goland.resources.GameAssets;

/**
 * The shop the location's card opens - browse, buy, sell, repair, auction. The
 * hero (level 5, 12345 bronze) owns a sword (worn), a shield, a helmet and a potion.
 */
public class ShopTest extends ShopGameTest {

    boolean owns(String name) {
        // The storage's items come back untyped, hence the cast. Matching is by the item type's
        // name, so two items of one type count as one.
        for (ThingData item : (Iterable<ThingData>) AppState.connection.getSession().getLogic().getStorage().getItems()) {
            if (item.thingType.name.equals(name)) return true;
        }
        return false;
    }

    @Test
    public void browsesTheShopByCategory() {
        openShop();
        // The opening tab lists the sword and shield but not the helmet, which appears only under
        // ARMOR.
        assertNotNull(findText("Меч"));
        assertNotNull(findText("Щит"));
        assertNull(findText("Шлем"));
        tab(ShopCategory.ARMOR);
        assertTrue(until(() -> findText("Шлем") != null, 5));
        assertNotNull(findText("Броня"));
        assertNull(findText("Меч"));
    }

    @Test
    public void buysAnItem() {
        openShop();
        click(findText("Кинжал"));
        assertTrue(until(() -> GameAssets.screens.getCurrent() instanceof ItemPopup, 5));
        click(within(ItemPopup.class, "Купить"));
        // The dagger costs 20: 12345 - 20 = 12325, and the wait needs both the new item and the
        // lowered balance.
        assertTrue(until(() -> owns("Кинжал") && moneyGame() == 12345 - 20, 10));
        assertNotNull(server.last(ThingBuyPacket.class));
        // After the purchase the popup has closed back to the shop screen.
        assertTrue(GameAssets.screens.getCurrent() instanceof ShopScreen);
        assertNotNull(findText("25"));
    }

    @Test
    public void sellsAnItem() {
        openShop();
        tab(ShopCategory.SELL);
        assertTrue(until(() -> findText("Щит") != null, 5));
        // The sell tab leaves out the worn sword.
        assertNull("worn", findText("Меч"));
        click(findText("Щит"));
        click(within(ItemPopup.class, "Продать"));
        // Selling the shield brings 30: 12345 + 30 = 12375.
        assertTrue(until(() -> !owns("Щит") && moneyGame() == 12345 + 30, 10));
        assertNotNull(server.last(ThingSellPacket.class));
        // The list is rebuilt after the sale: the shield is gone and the helmet is still offered.
        assertTrue(until(() -> findText("Щит") == null && findText("Шлем") != null, 5));
    }

    @Test
    public void repairsAnItem() throws Exception {
        // Thing 7 is the helmet. Its durability is lowered to 12 before the shop opens, so that
        // the repair tab lists it.
        ShopArea.Thing helmet = server.shops.thing(hero(), 7);
        helmet.durability = 12;
        openShop();
        tab(ShopCategory.REPAIR);
        assertTrue(until(() -> find(InventorySlot.class) != null, 5));
        // Only the damaged helmet is listed, as exactly one slot.
        assertEquals(1, findAll(InventorySlot.class).size());
        tapRight(find(InventorySlot.class));
        assertNotNull(within(ItemPopup.class, "12/20"));
        click(within(ItemPopup.class, "Ремонт"));
        // Repair restores durability to 20 for a cost of 14: 12345 - 14 = 12331. The cost in the
        // packet must agree.
        assertTrue(until(() -> helmet.durability == 20 && moneyGame() == 12345 - 14, 10));
        assertEquals(14, server.last(ThingRepairPacket.class).cost);
        // Once repaired, the helmet leaves the repair list.
        assertTrue(until(() -> find(InventorySlot.class) == null, 5));
    }

    @Test
    public void bidsAtTheAuction() {
        // A fresh auction for thing type 13 is set before the shop opens, so that the auction tab
        // exists when the shop is built.
        server.shops.auction = new ShopArea.Auction();
        server.shops.auction.typeId = 13;
        openShop();
        tab(ShopCategory.AUCTION);
        assertTrue(until(() -> find(AuctionPanel.class) != null && findText("Амулет") != null, 5));
        // Tapping 200 bids that amount. The panel then shows it as the hero's bid, names hero the
        // leader, and the server records the bid.
        click(findText("200"));
        assertTrue(until(() -> findText("Ваша ставка: 200") != null, 10));
        assertEquals(200, server.last(AuctionBidPacket.class).money);
        assertNotNull(findText("Лидер: hero"));
        assertFalse(server.shops.auction.heroBids.isEmpty());
    }

    @Test
    public void aClosedAuctionHasNoTab() {
        server.shops.auction = new ShopArea.Auction();
        // With enable false, the shop offers no auction tab at all.
        server.shops.auction.enable = false;
        openShop();
        assertTrue(findAll(CategoryButton.class).stream().noneMatch(tab -> tab.category == ShopCategory.AUCTION));
    }

    @Test
    public void refusesWhatTheRulesForbid() {
        // Level 1, 5 coins, an extra item of type 20 and thing 6 locked set up each refusal
        // checked below.
        hero().level = 1;
        hero().moneyGame = 5;
        hero().items.add(20);
        server.shops.thing(hero(), 6).locked = true;
        openShop();
        // Above the hero's level: no price, no buy button.
        click(findText("Копьё"));
        assertTrue(until(() -> GameAssets.screens.getCurrent() instanceof ItemPopup, 5));
        // within returns null because the popup for the too-high item has no buy button.
        assertNull(within(ItemPopup.class, "Купить"));
        back();
        // Too little money: the server sells nothing.
        click(findText("Меч"));
        assertTrue(until(() -> within(ItemPopup.class, "Купить") != null, 5));
        click(within(ItemPopup.class, "Купить"));
        // The click still sends ThingBuyPacket. After 10 frames the balance is still 5 and the
        // hero still has one thing of type 1, so the server sold nothing.
        assertTrue(until(() -> server.last(ThingBuyPacket.class) != null, 5));
        frames(10);
        assertEquals(5, moneyGame());
        assertEquals(1, server.shops.things(hero()).stream().filter(thing -> thing.typeId == 1).count());
        // Worn, locked and quest items are not for sale.
        tab(ShopCategory.SELL);
        // The helmet is waited for first, so that the absence checks below run on a loaded list.
        assertTrue(until(() -> findText("Шлем") != null, 5));
        assertNull(findText("Меч"));
        assertNull(findText("Щит"));
        assertNull(findText("Факел"));
        assertNotNull(findText("Зелье здоровья"));
    }
}
