package top.qualemex.goland.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.item.ui.InventorySlot;
import app.item.ui.ItemPopup;
import auction.AuctionPanel;
import server.Hero;
import server.ShopArea;
import top.qualemex.goland.GameTest;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.AuctionBidPacket;
import top.qualemex.goland.logic.packets.ThingBuyPacket;
import top.qualemex.goland.logic.packets.ThingData;
import top.qualemex.goland.logic.packets.ThingRepairPacket;
import top.qualemex.goland.logic.packets.ThingSellPacket;
import top.qualemex.goland.resources.GameAssets;

/**
 * Jobs 6.1 to 6.5: the shop the location's card opens - browse, buy, sell, repair, auction.
 */
public class ShopTest extends GameTest {

    Hero hero() {
        return server.world.heroes.get(1);
    }

    void openShop() {
        loginAs("hero", "secret");
        assertTrue(until(() -> findText("Магазин") != null, 10));
        click(findText("Магазин"));
        assertTrue(until(() -> GameAssets.bitmapFonts.getCurrent() instanceof ShopScreen, 10));
    }

    void tab(ShopCategory category) {
        for (CategoryButton tab : findAll(CategoryButton.class)) {
            if (tab.category == category) click(tab);
        }
    }

    int moneyGame() {
        return AppState.connection.getSession().getLogic().getStats().moneyGame;
    }

    boolean owns(String name) {
        for (ThingData item : (Iterable<ThingData>) AppState.connection.getSession().getLogic().getStorage().getItems()) {
            if (item.thingType.name.equals(name)) return true;
        }
        return false;
    }

    /**
     * The button (or label) showing the text in the item popup, over the shop's own captions.
     */
    Actor inPopup(String text) {
        for (Label label : findAll(Label.class)) {
            if (!label.getText().toString().equals(text)) continue;
            Actor button = null;
            for (Actor up = label; up != null; up = up.y0()) {
                if (button == null && up instanceof Button) button = up;
                if (up instanceof ItemPopup) return button != null ? button : label;
            }
        }
        return null;
    }

    /**
     * A tap on the right part of the actor, past its image column: the stand-in's input events
     * carry no position, so the ClickListener is given one.
     */
    void tapRight(Actor actor) throws Exception {
        Field field = Actor.class.getDeclaredField("listeners");
        field.setAccessible(true);
        for (Object listener : (List<?>) field.get(actor)) {
            if (listener instanceof ClickListener) ((ClickListener) listener).clicked(new InputEvent(), 1000, 10);
        }
        frames(1);
    }

    @Test
    public void browsesTheShopByCategory() {
        openShop();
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
        assertTrue(until(() -> GameAssets.bitmapFonts.getCurrent() instanceof ItemPopup, 5));
        click(inPopup("Купить"));
        assertTrue(until(() -> owns("Кинжал") && moneyGame() == 12345 - 20, 10));
        assertNotNull(server.last(ThingBuyPacket.class));
        assertTrue(GameAssets.bitmapFonts.getCurrent() instanceof ShopScreen);
        assertNotNull(findText("23"));
        assertNotNull(findText("25"));
    }

    @Test
    public void sellsAnItem() {
        openShop();
        tab(ShopCategory.SELL);
        assertTrue(until(() -> findText("Щит") != null, 5));
        assertNull("worn", findText("Меч"));
        click(findText("Щит"));
        click(inPopup("Продать"));
        assertTrue(until(() -> !owns("Щит") && moneyGame() == 12345 + 30, 10));
        assertEquals(server.shops.thing(hero(), 7) != null, true);
        assertNotNull(server.last(ThingSellPacket.class));
        assertTrue(until(() -> findText("Щит") == null && findText("Шлем") != null, 5));
    }

    @Test
    public void repairsAnItem() throws Exception {
        ShopArea.Thing helmet = server.shops.thing(hero(), 7);
        helmet.durability = 12;
        openShop();
        tab(ShopCategory.REPAIR);
        assertTrue(until(() -> find(InventorySlot.class) != null, 5));
        assertEquals(1, findAll(InventorySlot.class).size());
        tapRight(find(InventorySlot.class));
        assertNotNull(inPopup("12/20"));
        click(inPopup("Ремонт"));
        assertTrue(until(() -> helmet.durability == 20 && moneyGame() == 12345 - 14, 10));
        assertEquals(14, server.last(ThingRepairPacket.class).cost);
        assertTrue(until(() -> find(InventorySlot.class) == null, 5));
    }

    @Test
    public void bidsAtTheAuction() {
        server.shops.auction = new ShopArea.Auction();
        server.shops.auction.typeId = 13;
        openShop();
        tab(ShopCategory.AUCTION);
        assertTrue(until(() -> find(AuctionPanel.class) != null && findText("Амулет") != null, 5));
        click(findText("200"));
        assertTrue(until(() -> findText("Ваша ставка: 200") != null, 10));
        assertEquals(200, server.last(AuctionBidPacket.class).money);
        assertNotNull(findText("Лидер: hero"));
        assertFalse(server.shops.auction.heroBids.isEmpty());
    }
}
