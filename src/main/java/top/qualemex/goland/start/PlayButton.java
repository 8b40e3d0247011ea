/*
 * Arrow button whose style picks left- or right-facing drawables from a flag; the no-argument
 * constructor gives the right-facing variant. J() and t() return fixed scaled sizes.
 */
package top.qualemex.goland.start;

import com.badlogic.gdx.scenes.scene2d.ui.Button;

import app.screens2.ScaleUtils;

import top.qualemex.goland.resources.GameAssets;

public class PlayButton extends Button {

    public static class PlayButtonStyle extends ButtonStyle {
        public PlayButtonStyle(boolean  left) {
            a  = GameAssets.getDrawable(left ? "playoutleft.2x" : "playout.2x");
            // The same "in" drawable is assigned to both e and b.
            e = b  = GameAssets.getDrawable(left ? "playinleft.2x" : "playin.2x");
            // Set to one scaled pixel, negated.
            k = - ScaleUtils.toPixelsInt(1);
        }
    }

    public PlayButton() {
        super(new PlayButtonStyle(false));
    }

    public PlayButton(boolean  left) {
        super(new PlayButtonStyle(left));
    }


    @Override
    public float J() {
        return ScaleUtils.toPixelsInt(58);
    }

    @Override
    public float t() {
        return ScaleUtils.toPixelsInt(44);
    }


}
