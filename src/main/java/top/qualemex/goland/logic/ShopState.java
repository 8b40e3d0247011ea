/*
 * Holds the open Shop sent by the server and applies single item additions and removals to its
 * typeIds list. It also keeps the shop screen's saved category, count and ratio.
 */
package top.qualemex.goland.logic;

import top.qualemex.goland.logic.packets.Shop;
import top.qualemex.goland.logic.packets.ShopThingAdd;
import top.qualemex.goland.logic.packets.ShopThingRemove;
import top.qualemex.goland.shop.ShopCategory;

/**
 * The shop the server last opened, and where the shop screen was: the category, the bag count it
 * was built for and the scroll ratio.
 */
public class ShopState {
    GameSession session;
    Shop shop;
    /**
     * The shop opens on weapons, the caption ShopServicesMenu shows before the first category event.
     */
    public ShopCategory category = ShopCategory.WEAPON;
    public int count;
    public float ratio;

    public ShopState(GameSession session) {
        this.session = session;
    }

    /**
     * A fresh session has no shop open yet; nothing to set up.
     */
    public void onInit(app.network.GameSession client) {
    }

    public Shop getShop() {
        return this.shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    /**
     * Only the open shop of that location changes.
     */
    public void addThing(ShopThingAdd packet) {
        // Packets for another shopId, or ones arriving before setShop, are ignored; additions are
        // not deduplicated, so the same type id can appear twice.
        if (this.shop != null && this.shop.shopId == packet.locationId && this.shop.typeIds != null) {
            this.shop.typeIds.add(packet.typeId);
        }
    }

    public void removeThing(ShopThingRemove packet) {
        if (this.shop != null && this.shop.shopId == packet.locationId && this.shop.typeIds != null) {
            // Integer.valueOf selects remove(Object), which removes the first equal id; an int
            // argument would remove by index instead.
            this.shop.typeIds.remove(Integer.valueOf(packet.typeId));
        }
    }
}
