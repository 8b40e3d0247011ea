/*
 * Shows a sound-on or sound-off icon. A click flips the SoundEffect state and then swaps in the
 * icon for the new state. k2 pins the top-left corner at x 0, 8 scaled pixels below y0().u0().
 */
package ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import app.screens2.ScaleUtils;

import app.game.SoundEffect;

import top.qualemex.goland.resources.UiIcon;

public class SoundToggle extends Container {
    public SoundToggle() {
        F2(soundIcon());
        x1(ScaleUtils.toPixelsInt(42), ScaleUtils.toPixelsInt(32));
        r2();

        setTouchable(Touchable.enabled);

        g0(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SoundEffect.switchState();
                F2(soundIcon());

                event.b();
            }
        });
    }

    private Image soundIcon() {
        // A fresh image is built on every call from the value of SoundEffect.ON at that moment.
        return ((SoundEffect.ON ? UiIcon.SOUND_ON : UiIcon.SOUND_OFF).createImage(1));
    }

    @Override
    public void k2() {
        super.k2();
        t1(ScaleUtils.toPixelsInt(0),
                y0().u0() - ScaleUtils.toPixelsInt(8), Align.topLeft);
    }

}
