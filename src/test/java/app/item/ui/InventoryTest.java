/*
 * Logs in as hero and works through the inventory tabs of the location page against the things the
 * test server holds for hero 1. It covers the equipment categories, wearing and taking off a
 * helmet, the item popup with repair and lock, the belt and the quest items list. Helpers find a
 * slot by its item's name and a label inside a given panel. Server state is read through
 * server.shops.thing by hero and thing id, after waiting for the client's request to be handled.
 */
package app.item.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import app.ui3.MiddleButton;
import app.ui3.MiscButton;
import app.ui3.StorageButton;
import server.Hero;
import server.ShopArea;
import top.qualemex.goland.GameTest;
import top.qualemex.goland.logic.EquipmentType;
import top.qualemex.goland.logic.packets.ThingLockPacket;
import top.qualemex.goland.logic.packets.ThingRepairPacket;
import top.qualemex.goland.logic.packets.ThingsWearedPacket;
import top.qualemex.goland.resources.GameAssets;

/**
 * The equipment, belt and quest tabs of the location page. The hero owns a sword
 * (worn), a shield, a helmet and a potion.
 */
public class InventoryTest extends GameTest {

    /**
     * Server-side record of hero 1, whose things the tests read and change.
     */
    Hero hero() {
        return server.world.heroes.get(1);
    }

    /**
     * Opens the equipment tab and the category of that type.
     */
    void openCategory(EquipmentType type) {
        // Waits for eight category cells, clicks every cell whose category has the type, then
        // waits for at least one slot.
        loginAs("hero", "secret");
        assertTrue(until(() -> find(StorageButton.class) != null, 10));
        click(find(StorageButton.class));
        assertTrue(until(() -> findAll(ItemCell.class).size() == 8, 5));
        for (ItemCell cell : findAll(ItemCell.class)) {
            if (cell.category.getType() == type) click(cell);
        }
        assertTrue(until(() -> find(InventorySlot.class) != null, 5));
    }

    /**
     * First slot whose item's type name matches exactly; null if none does.
     */
    InventorySlot slot(String name) {
        for (InventorySlot slot : findAll(InventorySlot.class)) {
            if (slot.item.thingType.name.equals(name)) return slot;
        }
        return null;
    }

    /**
     * For each label with the exact text, climbs the y0 chain. A Button met first is returned in
     * place of the label, so a click lands on the button. Reaching the panel returns the label,
     * and reaching neither moves on to the next label.
     */
    Actor within(Class<? extends Actor> panel, String text) {
        for (Label label : findAll(Label.class)) {
            if (!label.getText().toString().equals(text)) continue;
            for (Actor up = label; up != null; up = up.y0()) {
                if (up instanceof com.badlogic.gdx.scenes.scene2d.ui.Button) return up;
                if (panel.isInstance(up)) return label;
            }
        }
        return null;
    }


    @Test
    public void browsesTheEquipment() {
        openCategory(EquipmentType.WEAPON);
        assertNotNull(slot("Меч"));
        // The weapon category holds only the sword.
        assertEquals(1, findAll(InventorySlot.class).size());
        assertNotNull(find(InfoPanel.class));
        assertNotNull(findText("Снаряжение"));
        // The range 1...6 is what shows before anything changes; it becomes 2...7 once the helmet
        // is worn.
        assertNotNull(findText("1...6"));
    }

    @Test
    public void wearsAndTakesOffAnItem() {
        openCategory(EquipmentType.HELMET);
        assertNotNull(findText("1...6"));
        click(slot("Шлем"));
        // Thing 7 is the helmet on the server; its worn flag turning true shows the wear request
        // was handled.
        assertTrue(until(() -> server.shops.thing(hero(), 7).worn, 10));
        // Two worn ids: the sword, already worn, and the helmet.
        assertEquals(2, server.last(ThingsWearedPacket.class).wearedThingIds.size());
        assertTrue(until(() -> findText("2...7") != null, 5));
        click(slot("Шлем"));
        assertTrue(until(() -> !server.shops.thing(hero(), 7).worn && findText("1...6") != null, 10));
    }

    @Test
    public void inspectsAnItem() throws Exception {
        openCategory(EquipmentType.WEAPON);
        tapRight(slot("Меч"));
        assertTrue(until(() -> GameAssets.screens.getCurrent() instanceof ItemPopup, 5));
        assertNotNull(within(ItemPanel.class, "Износ:"));
        assertNotNull(within(ItemPanel.class, "снять"));
        assertNotNull(find(LockToggle.class));
    }

    @Test
    public void repairsAnItemFromTheInventory() throws Exception {
        ShopArea.Thing shield = server.shops.thing(hero(), 6);
        // Set to 0 before login so the popup offers repair; the repair then brings it to 20 for a
        // cost of 30, taken from the 12345 game money.
        shield.durability = 0;
        openCategory(EquipmentType.SHIELD);
        tapRight(slot("Щит"));
        assertTrue(until(() -> within(ItemPanel.class, "Ремонт") != null, 5));
        click(within(ItemPanel.class, "Ремонт"));
        assertTrue(until(() -> shield.durability == 20, 10));
        assertEquals(30, server.last(ThingRepairPacket.class).cost);
        assertEquals(12345 - 30, hero().moneyGame);
        // The panel must show the new durability, not only the server.
        assertNotNull(within(ItemPanel.class, "20"));
    }

    @Test
    public void locksAndUnlocksAnItem() throws Exception {
        openCategory(EquipmentType.SHIELD);
        tapRight(slot("Щит"));
        assertTrue(until(() -> find(LockToggle.class) != null, 5));
        click(find(LockToggle.class));
        assertTrue(until(() -> server.shops.thing(hero(), 6).locked, 10));
        // The client's item is checked too, so the lock reached the client as well as the server.
        assertTrue(slot("Щит").item.isLocked());
        assertNotNull(server.last(ThingLockPacket.class));
        click(find(LockToggle.class));
        assertTrue(until(() -> !server.shops.thing(hero(), 6).locked, 10));
    }

    @Test
    public void putsAPotionOnTheBelt() {
        loginAs("hero", "secret");
        assertTrue(until(() -> find(MiddleButton.class) != null, 10));
        click(find(MiddleButton.class));
        assertTrue(until(() -> find(PotsPanel.class) != null && find(QuestEntry.class) != null, 5));
        PotsPanel panel = find(PotsPanel.class);
        // Comparing by identity with the panel's tables tells which one holds the entry: the
        // storage table before, the pots table after.
        assertTrue(find(QuestEntry.class).y0() == panel.storageTable);
        click(find(QuestEntry.class));
        assertTrue(until(() -> server.shops.thing(hero(), 17).worn, 10));
        // The entry is found again inside the wait rather than reused from before the click.
        assertTrue(until(() -> find(QuestEntry.class) != null && find(QuestEntry.class).y0() == panel.potsTable, 5));
    }

    @Test
    public void viewsQuestItems() {
        // Thing 20 is added to the hero's items before login, so it is listed when the quest tab
        // opens.
        hero().items.add(20);
        loginAs("hero", "secret");
        assertTrue(until(() -> find(MiscButton.class) != null, 10));
        click(find(MiscButton.class));
        assertTrue(until(() -> find(QuestListPanel.class) != null && findText("Факел") != null, 5));
        click(find(QuestEntry.class));
        assertTrue(until(() -> GameAssets.screens.getCurrent() instanceof ItemPopup, 5));
        assertNotNull(within(ItemPanel.class, "Факел"));
    }
}
