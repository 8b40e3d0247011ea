/*
 * Carries the ShopCategory that a CategoryButton click posts.
 */
package top.qualemex.goland.shop;

public class CategoryChangedEvent {
    ShopCategory category;

    public ShopCategory getCategory() {
        return category;
    }

    public CategoryChangedEvent(ShopCategory category) {
        this.category = category;
    }

}
