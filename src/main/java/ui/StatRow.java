/*
 * Lays out one stat line: a bar background, a dark end box, a circle holding an icon at
 * iconCenterX, and three labels, all positioned in H1 from G0() and u0(). Children draw in the
 * order they are added, so the labels and icon sit over the backgrounds.
 */
package ui;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.utils.Align;

import app.screens2.ScaleUtils;

import top.qualemex.goland.resources.UiIcon;

public class StatRow extends WidgetGroup {
    Image backImage;
    Image darkImage;
    Image circleImage;
    Image iconImage;

    int iconCenterX;

    Label nameLabel;
    Label valueLabel;
    Label extraLabel;

    public StatRow(String label,
                   String value,
                   Integer extra,
                   UiIcon icon,
                   int iconCenterX
    ) {
        backImage = UiIcon.PARAM_BACK9.createPatchImage(1);
        darkImage = UiIcon.PARAM_DARK9.createPatchImage(1);
        circleImage = UiIcon.PARAM_CIRCLE.createImage(1);
        iconImage = icon.createImage(1);
        this.iconCenterX = iconCenterX;
        nameLabel = UiIcon.smallB(label, 2);
        valueLabel = UiIcon.smallB(value, 2);
        // A null extra gives smallB a null text instead of a number.
        extraLabel = UiIcon.smallB(extra != null ? extra.toString() : null, 2);

        K1(backImage);
        K1(darkImage);
        K1(circleImage);
        K1(iconImage);
        K1(nameLabel);
        K1(valueLabel);
        K1(extraLabel);
    }

    @Override
    protected void H1() {
        super.H1();

        backImage.x1(G0(), ScaleUtils.toPixelsInt(20));
        backImage.t1(G0() / 2f, u0() / 2f, Align.center);
        darkImage.x1(ScaleUtils.toPixelsInt(32), ScaleUtils.toPixelsInt(20));
        // The dark box is 32 scaled pixels wide and right-aligned at G0(); the value label's
        // centering leaves this span out.
        darkImage.t1(G0(), u0() / 2f, Align.center | Align.right);
        circleImage.t1(iconCenterX, u0() / 2f, Align.center);


        iconImage.x1(ScaleUtils.toPixelsInt(16), ScaleUtils.toPixelsInt(16));
        iconImage.t1(iconCenterX, u0() / 2f, Align.center);
        // The name label's right edge sits 4 scaled pixels left of the circle's left x, so the
        // name stays outside the circle.
        nameLabel.t1(circleImage.getX() - ScaleUtils.toPixelsInt(4), u0() / 2f, Align.center | Align.right);
        // Places the label at the midpoint between the circle's right edge and 32 scaled pixels short
        // of G0(). For example, 40 and 160 give 100.
        valueLabel.t1(circleImage.getX(Align.right) + (G0() - ScaleUtils.toPixelsInt(32) - circleImage.getX(Align.right)) / 2f,
                u0() / 2f, Align.center);
        extraLabel.t1(G0() - ScaleUtils.toPixelsInt(16), u0() / 2f, Align.center);
    }

    @Override
    public float J() {
        // J is taken from the circle image alone, not from the other children.
        return circleImage.J();
    }
}
