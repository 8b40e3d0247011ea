/*
 * Builds a two-row table: a centered name label above a boxed value label that is fixed to the
 * given width and 28 scaled pixels high. The two-argument constructor uses a width of 92 scaled
 * pixels.
 */
package ui;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import app.screens2.ScaleUtils;

import app.ui3.BoldLabel;
import app.ui3.Rubik12Label;

import top.qualemex.goland.resources.UiIcon;

public class LabelRow extends Table {
    Image background;

    public LabelRow(String label, String value) {
        this(label, value, ScaleUtils.toPixelsInt(92));
    }

    // Breaks the text into lines when it is wider than the given width
    private Label wrapLabel(Label label, int width) {
        GlyphLayout layout = new GlyphLayout(
                label.getStyle().font,
                label.getText()
        );
        // Over-wide text is rewritten by turning each slash into a line break and dropping every
        // space, so "12 / 30" becomes 12, a line break, then 30.
        if (layout.d > width) {
            label.V1(label.getText().toString().replaceAll("/", "\n").replaceAll(" ", ""));
        }
        return label;
    }

    public LabelRow(String label, String value, int width) {
        background = UiIcon.PARAM_BACK9.createPatchImage(1);

        Rubik12Label nameLabel = new Rubik12Label(label, Colors.NAME_TEXT);
        nameLabel.truncate().center();

        BoldLabel valueLabel = new BoldLabel(value, Colors.VALUE_TEXT);
        valueLabel.truncate().center();

        var container = new Container(
                wrapLabel(valueLabel, width - ScaleUtils.toPixelsInt(8))
        );
        container.o2(UiIcon.PARAM_BACK9.createNinePatchDrawable(1));
        container.B2(ScaleUtils.toPixelsInt(4)).C2(ScaleUtils.toPixelsInt(4));
        container.r2();

        o2(nameLabel).k().K();
        o2(container).P(width, ScaleUtils.toPixelsInt(28)).K();
    }

}
