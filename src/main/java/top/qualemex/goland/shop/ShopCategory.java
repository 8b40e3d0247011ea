/*
 * Lists the shop tabs, each pairing a display caption with the ItemCategory returned by
 * getUsesType. Only WEAPON through MISC map to SHOP_* categories, while NONE, SELL, REPAIR,
 * AUCTION and BANK all use ItemCategory.NONE.
 */
package top.qualemex.goland.shop;

import top.qualemex.goland.logic.ItemCategory;

public enum ShopCategory {

    NONE("", ItemCategory.NONE),
    WEAPON("Оружие", ItemCategory.SHOP_WEAPON),
    ARMOR("Броня", ItemCategory.SHOP_ARMOR),
    AMULETS("Амулеты и Кольца", ItemCategory.SHOP_AMULETS),
    POTS("Зелья и Свитки", ItemCategory.SHOP_POTS),
    MISC("Разное", ItemCategory.SHOP_MISC),
    SELL("Продать", ItemCategory.NONE),
    REPAIR("Ремонт", ItemCategory.NONE),
    AUCTION("Аукцион", ItemCategory.NONE),
    BANK("Банк", ItemCategory.NONE)
    ;

    String caption;
    ItemCategory usesType;

    ShopCategory(String caption, ItemCategory usesType) {
        this.caption = caption;
        this.usesType = usesType;
    }

    public String getCaption() {
        return caption;
    }

    public ItemCategory getUsesType() {
        return usesType;
    }

}
