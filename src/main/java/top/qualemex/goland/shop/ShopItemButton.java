/*
 * Builds a fixed-size shop entry for one item, with its image on the left and a column holding the
 * name, an optional level star, an ItemCard and an AttributeTable. A PriceLabel is added as a
 * separate child and placed by hand at the right edge. The price applies the shop's sell factor to
 * the item's first cost and factor 1 to its second, and it always has a background. A click opens
 * an ItemPopup in BUY mode, and dispose() must be called to unregister the ItemCard.
 */
package top.qualemex.goland.shop;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Disposable;

import ui.Colors;

import app.item.ui.ActionMode;
import app.item.ui.AttributeTable;
import app.item.ui.ItemCard;
import app.item.ui.ItemPopup;
import app.screens2.ScaleUtils;
import app.ui3.Rubik12Label;
import app.ui3.SmallBoldLabel;

import top.qualemex.goland.logic.packets.Shop;
import top.qualemex.goland.logic.packets.ThingTypePacket;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class ShopItemButton extends Button implements Disposable {
    ThingTypePacket item;
    ItemCard itemView;
    PriceLabel priceView;

    /**
     * Repositions the price from G0() and u0() with the same 8-scaled-pixel inset and halving that
     * the constructor applies to 280 and 81. priceView stays null until its assignment in the
     * constructor, so earlier calls skip it.
     */
    @Override
    protected void H1() {
        if (priceView != null) {
            priceView.t1(
                    G0() - ScaleUtils.toPixelsInt(8),
                    u0() / 2,
                    Align.left | Align.center
            );
        }
    }

    @Override
    public float J () {
        return ScaleUtils.toPixelsInt(81);
    }

    @Override
    public void dispose() {
        itemView.unregister();
    }

    @Override
    public float t () {
        return ScaleUtils.toPixelsInt(280);
    }

    public ShopItemButton(ThingTypePacket item, Shop shop) {
        super(new ShopItemButtonStyle());
        Table table;
        Table table2;
        Label label;

        this.item = item;
        K2(0);
        o2(GameAssets.createShopImage(item.imageId, 4))
                .x(ScaleUtils.toPixelsInt(8))
                .O(ScaleUtils.toPixelsInt(65));

        table = new Table();
        label = new Rubik12Label(item.name);
        label.X1(true);
        table.o2(label).p();
        // The star and level appear only for a positive level, so a level 0 item shows just its
        // name.
        if (item.level > 0) {
            table.o2(UiIcon.STAR.createImage(1)).O(ScaleUtils.toPixelsInt(16)).F(ScaleUtils.toPixelsInt(4)).d();
            table.o2(new SmallBoldLabel(String.valueOf(item.level), Colors.HIGHLIGHT, 5));
        }

        table2 = new Table();
        table2.o2(table).y(
                ScaleUtils.toPixelsInt(7),
                0,
                ScaleUtils.toPixelsInt(7),
                ScaleUtils.toPixelsInt(10)
        ).p().f(2).K();
        // itemView is assigned inline here because dispose() later calls unregister on it.
        table2.o2(itemView = new ItemCard(item, null)).t().f(2).F(ScaleUtils.toPixelsInt(8)).K();
        table2.o2(new AttributeTable(item)).y(
                ScaleUtils.toPixelsInt(7),
                0,
                ScaleUtils.toPixelsInt(8),
                ScaleUtils.toPixelsInt(8)).t().r(ScaleUtils.toPixelsInt(16));
        table2.Q2();
        o2(table2).o().S().K();

        // Placed with explicit coordinates: x is 280 minus 8 scaled pixels and y is half of 81,
        // matching what H1() recomputes later.
        K1(priceView = new PriceLabel(item, Color.i, true, 1, shop.factorSell));
        priceView.t1(
                ScaleUtils.toPixelsInt(280) - ScaleUtils.toPixelsInt(8),
                ScaleUtils.toPixelsInt(81) / 2.0f,
                Align.left | Align.center
        );

        g0(new ClickListener() {
            @Override
            public void l(InputEvent event, float x, float y) {
                if (!event.j()) {
                    GameAssets.screens.showScreen(new ItemPopup(ShopItemButton.this.item, ActionMode.BUY), false);
                    event.b();
                }
            }
        });
    }

    public static class ShopItemButtonStyle extends ButtonStyle {
        public ShopItemButtonStyle() {
            this.a = UiIcon.ITEM_BACK.createNinePatchDrawable(1);
            this.b = UiIcon.ITEM_BACK_PRESSED.createNinePatchDrawable(1);
            k = -ScaleUtils.toPixelsInt(1); // down offset
        }
    }

}
