/*
 * A countdown fixed to the small bold font, with colour and draw mode passed through.
 */
package app.item.ui;

import com.badlogic.gdx.graphics.Color;

import top.qualemex.goland.resources.FontStyle;

public class ShortCountdownLabel extends ExpiringLabel {
    public ShortCountdownLabel(long diff, Color color, int mode) {
        super(diff, FontStyle.SMALL_BOLD, color, mode);
    }
}
