/*
 * Builds a fixed-size premium-account offer button whose t() and J() report 280 and 81 scaled
 * pixels. The premium image sits on the left, and a left-aligned VerticalGroup holds a heading and
 * a three-line list of perks. Its style uses the same ITEM_BACK pair and one-pixel down offset as
 * ShopItemButtonStyle, so it matches the shop item buttons.
 */
package top.qualemex.goland.shop;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.badlogic.gdx.utils.Align;

import app.screens2.ScaleUtils;

import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class PremiumButton extends Button {

    @Override
    public float J () {
        return ScaleUtils.toPixelsInt(81);
    }

    @Override
    public float t () {
        return ScaleUtils.toPixelsInt(280);
    }

    public PremiumButton() {
        super(new PremiumButtonStyle());
        K2(0);
        o2(GameAssets.createScaledImage("shop-premium",1))
                .x(ScaleUtils.toPixelsInt(8))
                .O(ScaleUtils.toPixelsInt(65));

        VerticalGroup group = new VerticalGroup();
        group.n2(Align.left);
        group.K1(UiIcon.main("Премиум аккаунт"));
        group.K1(UiIcon.small("- больше опыта и славы,\n- больше золота и платины,\n- платина в дуэлях!"));
        o2(group).t().h();
    }

    public static class PremiumButtonStyle extends ButtonStyle {
        public PremiumButtonStyle() {
            this.a = UiIcon.ITEM_BACK.createNinePatchDrawable(1);
            this.b = UiIcon.ITEM_BACK_PRESSED.createNinePatchDrawable(1);
            k = -ScaleUtils.toPixelsInt(1); // down offset
        }
    }

}
