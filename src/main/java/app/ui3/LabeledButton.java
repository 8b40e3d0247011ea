/*
 * A Button built from two atlas names: the nested style fills field b from the style name, and the
 * up name becomes an atlas image passed to o2.
 */
package app.ui3;

import com.badlogic.gdx.scenes.scene2d.ui.Button;

import app.screens2.ScaleUtils;
import top.qualemex.goland.resources.GameAssets;

public class LabeledButton extends Button {
    public LabeledButton(String up, String style) {
        super(new LabeledButtonStyle(style));
        o2(GameAssets.createAtlasImage(up));
    }

    public static class LabeledButtonStyle extends ButtonStyle {
        public LabeledButtonStyle(String style) {
            b = GameAssets.getDrawable(style);
            // Set to minus one scaled pixel, the same value the other button styles here use.
            k = -ScaleUtils.toPixelsInt(1);
        }
    }
}
