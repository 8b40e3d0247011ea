/*
 * A scene2d Button that shows a back icon; a click plays SoundEffect.BUTTON and calls
 * onBackPressed on the static GameAssets.pages. The int mode chosen at construction picks the icon
 * image and both style drawables, and the no-argument constructor uses mode 1.
 */
package app.ui2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import app.screens2.ScaleUtils;
import app.game.SoundEffect;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class BackButton extends Button {
    public BackButton() {
        this(1);
    }

    @Override
    public void k2() {
        // The super call runs first; t1 then gets y0's G0 plus 8 and its u0 plus 4, both converted
        // by ScaleUtils.toPixelsInt, together with Align.topRight.
        super.k2();
        t1(y0().G0() + ScaleUtils.toPixelsInt(8f), y0().u0() + ScaleUtils.toPixelsInt(4f), Align.topRight);
    }

    public BackButton(int mode) {
        super(new BackButtonStyle(mode));
        o2(UiIcon.BACK_ICO.createImage(mode));
        x1(ScaleUtils.toPixelsInt(48), ScaleUtils.toPixelsInt(48));
        g0(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The click sound plays at 0.2 volume before pages is dismissed.
                SoundEffect.BUTTON.play(0.2f);
                GameAssets.pages.onBackPressed();
            }
        });
    }

    /**
     * The up and down drawables use the same mode as the icon, so background and image match.
     */
    private static class BackButtonStyle extends Button.ButtonStyle {
        public BackButtonStyle(int mode) {
            a = UiIcon.BACK_BUTTON_UP.getDrawable(mode);
            b = UiIcon.BACK_BUTTON_DOWN.getDrawable(mode);

        }
    }
}
