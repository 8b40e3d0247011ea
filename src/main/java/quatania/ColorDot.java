/*
 * A tinted line one scaled pixel high, made from a white dot patch and used as a divider. Its
 * color defaults to Colors.DEFAULT.
 */
package quatania;

import static app.screens2.ScaleUtils.toPixelsInt;

import com.badlogic.gdx.graphics.Color;

import app.screens2.ModeImage;
import top.qualemex.goland.resources.UiIcon;
import ui.Colors;

public class ColorDot extends ModeImage {

    public ColorDot() {
        this(Colors.DEFAULT);
    }


    public ColorDot(Color color) {
        super(UiIcon.WHITE_DOT.createPatch(), 1);
        withTint(color);
    }


    @Override
    public float getPrefHeight() {
        // The fixed preferred height keeps it a thin rule at whatever width the cell gives.
        return toPixelsInt(1);
    }
}
