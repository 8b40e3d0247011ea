/*
 * Draws one value row: an icon in a circle, a name, a count label, a fill bar against a maximum
 * and a button row, mirrored by rightAligned. select animates a change: the count is tinted by
 * whether the value rose or fell, then a run action swaps the text, relays out the count and
 * updates the bar, then the count fades to a resting color. currentValue holds the latest
 * requested value and lastValue the one the label last finished showing, so the two differ only
 * while a change is animating.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.utils.Align;

import ui.Colors;

import app.screens2.ModeImage;
import app.ui3.BoldLabel;
import app.ui3.Rubik12Label;

import static app.screens2.ScaleUtils.toPixelsInt;

import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class ItemRow extends WidgetGroup {
    /**
     * Target of the latest select call.
     */
    int currentValue;
    /**
     * Value the count label last finished showing; select compares against it when it cuts an
     * animation short.
     */
    int lastValue;
    int maxValue;
    boolean rightAligned;
    Image background;
    Image icon;
    Image circle;
    Rubik12Label nameLabel;
    BoldLabel countLabel;
    FillBar progressBar;
    ButtonRow buttonRow;
    int kind;

    public ItemRow(final long id, String name, final int type, int icon, int value, int maxValue, boolean rightAlignment) {
        currentValue = value;
        lastValue = value;
        this.maxValue = maxValue;
        rightAligned = rightAlignment;
        kind = type;
        g2(false);
        background = new ModeImage(UiIcon.PARAM_BACK9.createPatch(), 1);
        circle = UiIcon.PARAM_CIRCLE.createImage(1);
        // Types 1 and 2 get race images, resized to 15 units in sizeChanged; every other type
        // loads a "mob" image named from icon at its own size.
        this.icon = type == 1 || type == 2 ? iconFor(type) :
                GameAssets.createScaledImage("mob" + icon, 1);
        nameLabel = UiIcon.small(name);
        nameLabel.T1(true);
        nameLabel.X1(true);
        nameLabel.center();
        countLabel = UiIcon.bold(value + "", Color.e, 2);
        countLabel.setColor(Colors.TEXT);
        countLabel.R1(Align.center);
        progressBar = new FillBar(rightAlignment);
        progressBar.setValue(value, maxValue);
        buttonRow = new ButtonRow(rightAlignment);
        addActor(background);
        addActor(circle);
        addActor(this.icon);
        addActor(progressBar);
        addActor(nameLabel);
        addActor(countLabel);
        addActor(buttonRow);
    }

    /**
     * Only types 1 and 2 reach this from the constructor; each maps to its own race image.
     */
    private Image iconFor(int type) {
        return GameAssets.createScaledImage(type == 1 ? "race1" : type == 2 ?
                "race2" : "mob5", 1);
    }

    private void placeCountLabel() {
        if (rightAligned) {
            countLabel.setPosition(getWidth() - toPixelsInt(8), toPixelsInt(8), Align.bottomRight);
        } else {
            countLabel.setPosition(toPixelsInt(8), toPixelsInt(8), Align.bottomLeft);
        }
    }

    @Override
    protected void sizeChanged() {
        super.sizeChanged();
        // Child sizes are fixed in units; only the name width depends on the row's width.
        background.setSize(toPixelsInt(160), toPixelsInt(20));
        if (kind == 1 || kind == 2) {
            icon.setSize(toPixelsInt(15), toPixelsInt(15));
        }
        progressBar.setSize(toPixelsInt(139), toPixelsInt(3));
        buttonRow.setSize(toPixelsInt(174), toPixelsInt(14));
        // The name gets what is left of the row after the circle, the count label and a 14-unit
        // margin.
        nameLabel.setWidth(getWidth() - circle.getWidth() - countLabel.getWidth() - toPixelsInt(14));
        if (rightAligned) {
            background.setPosition(toPixelsInt(14), toPixelsInt(4));
            circle.setPosition(0, 0);
            nameLabel.setPosition(toPixelsInt(32), toPixelsInt(8));
            progressBar.setPosition(toPixelsInt(32), toPixelsInt(6));
            buttonRow.setPosition(toPixelsInt(26), background.getY(Align.top));
        } else {
            background.setPosition(getWidth() - toPixelsInt(14), toPixelsInt(4), Align.bottomRight);
            circle.setPosition(getWidth(), 0, Align.bottomRight);
            nameLabel.setPosition(getWidth() - toPixelsInt(32), toPixelsInt(8), Align.bottomRight);
            progressBar.setPosition(getWidth() - toPixelsInt(32), toPixelsInt(6), Align.bottomRight);
            buttonRow.setPosition(toPixelsInt(8), background.getY(Align.top));
        }
        buttonRow.setPosition(0, background.getY(Align.top));
        placeCountLabel();
        // Centering on the circle runs after the circle is placed for either alignment.
        icon.setPosition(circle.getX(Align.center), circle.getY(Align.center), Align.center);
    }

    @Override
    public float getPrefHeight() {
        return toPixelsInt(30);
    }

    public void select(final int newValue, float delay) {
        // finish an interrupted change before starting the next one
        if (countLabel.M0() && newValue != currentValue) {
            countLabel.W1(currentValue);
            countLabel.setColor(currentValue >  lastValue ? Color.v : Color.D);
            lastValue = currentValue;
        }
        // Example: from 5, a new value of 7 tints toward Color.v, 3 toward Color.D, and 5 toward
        // the normal text color; a new value of 0 also makes the final fade go to the dimmed
        // color.
        final Color prevColor = newValue == currentValue ? Colors.TEXT : newValue > currentValue ? Color.v : Color.D;
        final Color fadeColor = newValue == 0 ? Colors.DIMMED : Colors.TEXT;
        currentValue = newValue;
        countLabel.j0();
        // The tint lasts delay seconds; the run action then sets the text, re-places the count
        // because its width may change, updates the bar and records lastValue, and the fade takes
        // 0.8 seconds.
        countLabel.addAction(Actions.sequence(Actions.color(prevColor, delay), Actions.run(new Runnable() {
            @Override
            public void run() {
                countLabel.W1(newValue);
                countLabel.c0();
                placeCountLabel();
                progressBar.setValue(newValue, maxValue);
                lastValue = newValue;
            }
        }), Actions.color(fadeColor,0.8f)));
        // Dims the name when the value reaches zero; any other value gives back its own white tint.
        nameLabel.addAction(Actions.color(newValue == 0 ? fadeColor : Color.e, delay));
    }

    @Override
    public float getPrefWidth()
    {
        return toPixelsInt(174);
    }
}
