/*
 * Builds a fixed-size button for one ThingData in three rows: the type's short name, its shop
 * image, and a count badge when the count is positive. An overlay image is added over the button
 * outside the table layout, hidden until setOverlayVisible shows it. Preferred size is fixed at 47
 * by 92 units whatever the content.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import app.screens2.ModeImage;
import app.ui3.Rubik12Label;

import static app.screens2.ScaleUtils.toPixelsInt;

import top.qualemex.goland.chat.ModeNinePatchDrawable;
import top.qualemex.goland.logic.packets.ThingData;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class ItemButton extends Button {
    Container overlay;

    public ItemButton(ThingData data) {
        super(new ItemButtonStyle());
        o2(new Rubik12Label(data.thingType.getShortName())).d();
        Q2();
        o2(GameAssets.createShopImage(data.thingType.imageId, 2)).O(toPixelsInt(26)).x(toPixelsInt(4));
        Q2();
        Cell cell;
        // A zero or negative count gets an empty cell instead of the badge, and the same cell
        // calls are applied to either, so every button keeps its third row.
        if (data.count > 0) {
            Label label = new Rubik12Label(null);
            label.W1(data.count);
            Container labelContainer = new Container<>(label);
            labelContainer.o2(new ModeNinePatchDrawable(GameAssets.getNinePatch("shadowInItemBack"), 1));
            labelContainer.x2(0);
            cell = o2(labelContainer);

        } else {
            cell = n2();
        }
        cell.O(toPixelsInt(18)).x(toPixelsInt(2));
        // Added with addActor rather than as a cell, so the table layout does not place it.
        overlay = new Container<>(new ModeImage(GameAssets.getNinePatch("black02_r16"), 4));
        overlay.r2();
        overlay.x2(toPixelsInt(2));
        overlay.l2(true);
        overlay.setVisible(false);
        addActor(overlay);
    }

    @Override
    public float getPrefHeight() {
        return toPixelsInt(92);
    }

    public void setOverlayVisible(boolean b) {
        overlay.setVisible(b);
    }

    @Override
    public float getPrefWidth()
    {
        return toPixelsInt(47);
    }

    /**
     * A new style, with new drawables, is built for every ItemButton constructed.
     */
    public static class ItemButtonStyle extends Button.ButtonStyle {
        public ItemButtonStyle() {
            this.a = UiIcon.POTBACK.createNinePatchDrawable(1);
            this.b = UiIcon.POTBACK_PRESSED.createNinePatchDrawable(1);
            this.k = -toPixelsInt(1);
        }
    }
}
