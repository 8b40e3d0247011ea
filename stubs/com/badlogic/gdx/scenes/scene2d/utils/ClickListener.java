// Plain stand-in for libGDX's ClickListener for this project: a touchDown then a touchUp make a click.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class ClickListener extends InputListener {
    private boolean pressed;

    @Override
    public boolean i(InputEvent event, float x, float y, int pointer, int button) { // touchDown
        pressed = true;
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (!pressed) return;
        pressed = false;
        // Clicks even when the touch ends outside the actor, where libGDX's ClickListener cancels
        // the click.
        clicked(event, x, y);
    }

    public void clicked(InputEvent event, float x, float y) { l(event, x, y); }

    public void l(InputEvent event, float x, float y) {}
}
