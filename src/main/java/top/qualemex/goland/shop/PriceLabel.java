/*
 * Renders a price as a row of currency icon, main number and a smaller two-digit remainder,
 * optionally on the priceBack nine-patch. One constructor splits a single amount into hundreds and
 * a remainder. Another splits gold into three denominations and shows only the highest non-zero
 * one, with platinum taking precedence. The third derives both amounts from an item's costs and
 * factors.
 */
package top.qualemex.goland.shop;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import app.screens2.ScaleUtils;

import app.ui3.Rubik12Label;

import top.qualemex.goland.chat.ModeNinePatchDrawable;
import top.qualemex.goland.logic.packets.ThingTypePacket;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class PriceLabel extends Table {
    /**
     * For example, cost 1205 gives main 12 and rest 5, shown as "05"; cost 1200 gives rest 0, so
     * no small label is added.
     */
    public PriceLabel(int cost) {
        int main = cost / 100;
        int rest = cost % 100;

        r2(new ModeNinePatchDrawable(GameAssets.getNinePatch("priceBack"), 1));
        K2(0);
        n2().T(ScaleUtils.toPixelsInt(14));
        o2(UiIcon.MONEY.createImage(1)).F(ScaleUtils.toPixelsInt(4));
        o2(UiIcon.main(String.valueOf(main)));

        if (rest >= 10) {
            o2(new Rubik12Label(String.valueOf(rest))).B(ScaleUtils.toPixelsInt(10)).D(ScaleUtils.toPixelsInt(3));
        } else if (rest > 0) {
            o2(new Rubik12Label("0" + rest)).B(ScaleUtils.toPixelsInt(10)).D(ScaleUtils.toPixelsInt(3));
        }

        n2().T(ScaleUtils.toPixelsInt(6));
        c0();
    }

    public PriceLabel(int platinum, int gold, Color color, boolean background)  {
        if (background) {
            r2(new ModeNinePatchDrawable(GameAssets.getNinePatch("priceBack"), 1));
            K2(0);
            n2().T(ScaleUtils.toPixelsInt(14));
        }

        // For example, gold 123456 gives g 12, s 34 and c 56, so the row shows 12 with a small 34,
        // while gold 305 shows 3 with "05". With platinum and gold both 0, the last branch passes
        // 0 and nothing is added.
        int g = gold / 10000;
        int s = (gold / 100) % 100;
        int c = gold % 100;

        if (platinum > 0) {
            addPriceParts(platinum, 0, "m_plata.2x", color);
        } else if (g > 0) {
            addPriceParts(g, s, "m_3.2x", color);
        } else if (s > 0) {
            addPriceParts(s, c, "m_2.2x", color);
        } else {
            addPriceParts(c, 0, "m_1.2x", color);
        }

        n2().T(ScaleUtils.toPixelsInt(6));
        c0();
    }

    /**
     * Adds nothing when main is zero or negative; a rest below 10 is zero-padded so that it shows
     * two digits.
     */
    private void addPriceParts(int main, int rest, String imageName, Color color) {
        if (main > 0) {
            o2(GameAssets.createScaledImage(imageName, 1)).F(ScaleUtils.toPixelsInt(2));
            o2(createMainLabel(String.valueOf(main), color));
            if (rest >= 10) {
                o2(createSmallLabel(String.valueOf(rest), color)).B(ScaleUtils.toPixelsInt(10)).D(ScaleUtils.toPixelsInt(3));
            } else if (rest > 0) {
                o2(createSmallLabel("0" + rest, color)).B(ScaleUtils.toPixelsInt(10)).D(ScaleUtils.toPixelsInt(3));
            }
        }
    }

    public Label createMainLabel(String text, Color color) {
        return UiIcon.main(text, color);
    }

    public Label createSmallLabel(String text, Color color) {
        return UiIcon.small(text, color);
    }

    /**
     * The int casts truncate toward zero, so a cost of 333 with factor 0.5 becomes 166; selling
     * decides whether the background is drawn.
     */
    public PriceLabel(ThingTypePacket item, Color color, boolean selling, float platinumFactor, float goldFactor) {
        this((int)(item.getCostSecond() * platinumFactor), (int)(item.getCostFirst() * goldFactor), color, selling);
    }

}
