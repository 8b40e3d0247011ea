/*
 * Builds a backed bar of five category tabs in a fixed order and releases them together. The tabs
 * list owns the CategoryButton instances so that dispose() can dispose each one; the owner must
 * call dispose() when the menu is discarded.
 */
package top.qualemex.goland.shop;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;
import java.util.List;

import app.screens2.ScaleUtils;
import top.qualemex.goland.resources.GameAssets;

public class ShopCategoryMenu extends Table implements Disposable {
    private final List<CategoryButton> tabs = new ArrayList<>();

    @Override
    public void dispose() {
        for(CategoryButton b: tabs) {
            b.dispose();
        }
    }

    public ShopCategoryMenu() {
        r2(new NinePatchDrawable(GameAssets.getNinePatch("shopMenuBack")));
        K2(0f);
        N2(ScaleUtils.toPixelsInt(5f)).O2(ScaleUtils.toPixelsInt(5f));
        x2().D(ScaleUtils.toPixelsInt(4f)).F(ScaleUtils.toPixelsInt(4f))
            .P(ScaleUtils.toPixelsInt(62f),ScaleUtils.toPixelsInt(42f));
        // Insertion order is display order, because the loop below places the tabs in list order.
        tabs.add(new CategoryButton("shop-shield.2x", ShopCategory.WEAPON));
        tabs.add(new CategoryButton("shop-armour.2x", ShopCategory.ARMOR));
        tabs.add(new CategoryButton("shop-amulet.2x", ShopCategory.AMULETS));
        tabs.add(new CategoryButton("shop-magic.2x", ShopCategory.POTS));
        tabs.add(new CategoryButton("shop-misc.2x", ShopCategory.MISC));

        // Every tab is placed; none are filtered, unlike the conditional tabs in ShopServicesMenu.
        for(CategoryButton b: tabs) {
            o2(b);
        }
    }
}
