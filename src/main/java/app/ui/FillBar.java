/*
 * Draws a horizontal bar: a stroked background filling the widget and a fill image inset by one
 * unit, whose width follows a fraction. The fill is anchored at the left edge or, when
 * right-aligned, at the right edge, so it grows from that side. setValue and setFraction relayout
 * at once through sizeChanged.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.utils.Align;

import app.screens2.ModeImage;

import static app.screens2.ScaleUtils.toPixelsInt;

import top.qualemex.goland.resources.UiIcon;

public class FillBar extends WidgetGroup {
    float fraction = 1;
    boolean rightAligned;
    Image background;
    Image fill;

    public FillBar(boolean rightAlignment) {
        this.rightAligned = rightAlignment;
        g2(false);
        addActor(background = new ModeImage(UiIcon.STROKE.createPatch(), 1));
        addActor(fill = UiIcon.WHITE_DOT.createImage(1, Color.D));
    }

    @Override
    protected void sizeChanged() {
        background.setSize(getWidth(), getHeight());
        // Example, at a scale where toPixelsInt(n) is n: width 100 gives an inner width of 98;
        // fraction 1 or more keeps 98, 0.5 gives 2 + (98 - 3) * 0.5 = 49.5, and 0 or less gives 0,
        // which hides the fill.
        float fillWidth = getWidth() - toPixelsInt(2);
        if (fraction >= 1) {
            // full width
        } else if (fraction <= 0) {
            fillWidth = 0;
        } else {
            fillWidth = toPixelsInt(2) + (fillWidth - toPixelsInt(3)) * fraction;
        }
        fill.setVisible(fillWidth > 0);
        fill.setSize(fillWidth, getHeight() - toPixelsInt(2));
        if (rightAligned)
            fill.setPosition(getWidth() - toPixelsInt(1), toPixelsInt(1), Align.bottomRight);
        else
            fill.setPosition(toPixelsInt(1), toPixelsInt(1), Align.bottomLeft);
    }

    public void setFraction(float fraction) {
        this.fraction = fraction;
        // Relayout is called directly because scene2d runs sizeChanged only when the size changes,
        // not when the fraction does.
        sizeChanged();
    }

    public void setValue(float currentValue, float maxValue) {
        // A max of zero hides the bar and uses fraction 1 instead of dividing by zero.
        setVisible(maxValue != 0);
        setFraction(maxValue == 0 ? 1 : currentValue/maxValue);
    }
}
