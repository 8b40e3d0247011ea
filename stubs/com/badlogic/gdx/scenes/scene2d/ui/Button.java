// Plain stand-in for libGDX's Button for this project: a click toggles its checked state; a change of the checked
// state fires a ChangeEvent (and is undone when a listener cancels it). A disabled button gets no touches (Actor.fire).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Disableable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Button extends Table implements Disableable {
    private ButtonStyle style;
    private boolean checked, disabled;

    public Button() {
        setTouchable(Touchable.enabled);
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) { check(!checked); }
        });
    }

    public Button(ButtonStyle style) {
        this();
        this.style = style;
    }

    private void check(boolean value) {
        if (checked == value) return;
        checked = value;
        if (fire(new ChangeListener.ChangeEvent())) checked = !value;
    }

    public ButtonStyle T2() { return style; } // getStyle()

    public boolean V2() { return checked; } // isChecked()

    public void setChecked(boolean checked) { check(checked); }

    public boolean W2() { return disabled; } // isDisabled()

    public void b3(boolean disabled) { this.disabled = disabled; } // setDisabled(boolean)

    public static class ButtonStyle {
        public Drawable a, b, e, f, h; // up, down, disabled, checked, checkedDown
        public float k, o; // pressedOffsetY, checkedOffsetY
    }
}
