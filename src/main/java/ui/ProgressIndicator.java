/*
 * Draws a bar that fills in proportion to a value from 0 to 1, with a text label centered on top.
 * The fill is split into a left cap, a stretched middle image and a right cap. H1 lays these out
 * from G0(), u0() and value, and setValue reruns it at once.
 */
package ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import app.screens2.ScaleUtils;
import app.screens2.WrappingLabel;

import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class ProgressIndicator extends Group {
    float value = 1f;
    WrappingLabel label = UiIcon.mini(null);
    Image border = UiIcon.INDICATOR_BORDER.createPatchImage(1);
    Image fill = UiIcon.INDICATOR_FILL.createPatchImage(1);
    ProgressFillActor leftFill =
            GameAssets.findScaledRegion(UiIcon.INDICATOR_FILL_LEFT.getName());
    ProgressFillActor rightFill =
            GameAssets.findScaledRegion(UiIcon.INDICATOR_FILL_RIGHT.getName());

    public ProgressIndicator() {
        K1(border);
        K1(fill);
        K1(leftFill);
        K1(rightFill);
        K1(label);
        setValue(0.5f);
    }

    @Override
    protected void H1() {
        float fillSize = ScaleUtils.toPixels(6);
        border.x1(G0(), u0());
        leftFill.x1(fillSize, u0() - ScaleUtils.toPixels(2));
        rightFill.x1(fillSize, u0() - ScaleUtils.toPixels(2));

        leftFill.t1(ScaleUtils.toPixels(1), ScaleUtils.toPixels(1), Align.bottomLeft);
        rightFill.t1(G0()-ScaleUtils.toPixels(1), ScaleUtils.toPixels(1), Align.bottomRight);

        float fillWidth = G0() - ScaleUtils.toPixels(2);
        // Worked example, taking each scaled pixel as 1 and G0() as 102: fillWidth is 100 and
        // fillFullWidth is 88. At value 0.5 the left cap gets 6, the middle 44 and the right cap
        // 0; at value 1 they get 6, 88 and 6, filling all 100.
        float fillFullWidth = (int) (fillWidth - fillSize * 2f);
        float fillValueWidth = (int) (fillWidth * value);
        fill.A1(fillValueWidth > fillSize);
        leftFill.setProgress(Math.min(fillValueWidth, fillSize));
        fill.setWidth(Math.max(0, Math.min(fillFullWidth, fillValueWidth - fillSize)));
        rightFill.setProgress(Math.max(0,fillValueWidth-fillFullWidth-fillSize));

        fill.n1(u0() - ScaleUtils.toPixels(2));
        fill.n1(u0() - ScaleUtils.toPixels(2));
        fill.n1(u0() - ScaleUtils.toPixels(2));

        // The middle starts right after the left cap, at fillSize plus one scaled pixel from the
        // left.
        fill.t1(fillSize + ScaleUtils.toPixels(1), ScaleUtils.toPixels(1), Align.bottomLeft);

        label.t1(G0()/2f, u0()/2f, Align.center);
    }

    public void setValue(float value) {
        this.value = value;
        H1();
    }

    public void setValueWithText(float value, String text) {
        label.V1(text);
        label.c0();
        setValue(value);
    }

    public ProgressIndicator(float value, String text) {
        this();
        setValueWithText(value, text);
    }
}
