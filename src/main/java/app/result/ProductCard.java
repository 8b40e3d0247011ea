/*
 * Shows one ThingTypePacket as a pressable card holding its shop image and its truncated, centred
 * name. The card is drawn with the drop background styles. A click opens an ItemPopup for the same
 * packet with ActionMode.NONE.
 */
package app.result;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import app.ui3.SmallBoldLabel;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.item.ui.ActionMode;
import app.item.ui.ItemPopup;
import app.screens2.ScaleUtils;

import top.qualemex.goland.logic.packets.ThingTypePacket;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class ProductCard extends Button {
    public ProductCard(ThingTypePacket thing) {
        super(new ProductCardStyle());
        K2(ScaleUtils.toPixelsInt(5.0F));

        n2().T(ScaleUtils.toPixelsInt(26.0F));
        n2().K();

        // thing.imageId selects the shop image, and thing.name fills the label, which is truncated
        // and centred before it is added.
        Image previewImage = GameAssets.createShopImage(thing.imageId, 0);
        o2(previewImage).O(ScaleUtils.toPixelsInt(26.0F)).d();

        SmallBoldLabel itemLabel = UiIcon.smallB(thing.name, Color.x, 0);
        o2(itemLabel.truncate().center())
                .T(ScaleUtils.toPixelsInt(100.0F))
                .D(ScaleUtils.toPixelsInt(8.0F))
                .F(ScaleUtils.toPixelsInt(8.0F))
                .B(ScaleUtils.toPixelsInt(1.0F))
                .d()
                .K();

        // The listener captures the constructor's thing, so every click builds a new ItemPopup for
        // the packet this card was made from.
        g0(new ClickListener() {
            @Override
            public void l(InputEvent event, float x, float y) {
                GameAssets.screens.showScreen(new ItemPopup(thing, ActionMode.NONE), false);
            }
        });

        c0();
    }

    /**
     * Returns a fixed 36 scaled units, whatever thing or the added content is.
     */
    @Override
    public float J() {
        return ScaleUtils.toPixelsInt(36.0F);
    }

    /**
     * Gives a the DROP_BACK9 nine-patch drawable and b the DROP_BACK_PRESSED9 one, both built with
     * argument 0.
     */
    public static class ProductCardStyle extends Button.ButtonStyle {
        public ProductCardStyle() {
            this.a = UiIcon.DROP_BACK9.createNinePatchDrawable(0);
            this.b = UiIcon.DROP_BACK_PRESSED9.createNinePatchDrawable(0);
        }
    }
}
