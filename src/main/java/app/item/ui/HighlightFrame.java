/*
 * Nine-patch drawable that paints itself plus a CIRCLE8 overlay over the same bounds, and only
 * while its mode equals the shared Counter.count. The overlay's tint is the only color this class
 * changes.
 */
package app.item.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import app.screens2.Counter;
import top.qualemex.goland.chat.ModeNinePatchDrawable;
import top.qualemex.goland.resources.UiIcon;
import ui.Colors;

public class HighlightFrame extends ModeNinePatchDrawable {
    ModeNinePatchDrawable highlight;
    public HighlightFrame(NinePatch ninePatch, int mode) {
        super(ninePatch, mode);
        highlight = UiIcon.CIRCLE8.createNinePatchDrawable(mode);
        // Must run after highlight is assigned, because setColor dereferences it.
        resetColor();
    }

    @Override
    public void o(Batch batch, float x, float y, float width, float height) {
        if (mode == Counter.count) {
            super.o(batch, x, y, width, height);
            highlight.o(batch, x, y, width, height);
        }
    }

    public void resetColor() {
        setColor(Colors.HIGHLIGHT);
    }

    public void setColor(Color color) {
        highlight.d().r(color);
    }
}
