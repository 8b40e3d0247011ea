// Plain stand-in for libGDX's ActorGestureListener for this project: touchDown, then on touchUp a tap and touchUp.
// Pans and flings are not recognised.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class ActorGestureListener implements EventListener {
    private boolean pressed;

    public boolean handle(Event e) {
        if (!(e instanceof InputEvent)) return false;
        InputEvent event = (InputEvent) e;
        switch (event.getType()) {
            case touchDown:
                pressed = true;
                i(event, 0, 0, 0, 0);
                return true;
            case touchUp:
                // Any touch up after a touch down taps here, with count 1 and zero coordinates;
                // libGDX also checks distance and delay.
                if (pressed) tap(event, 0, 0, 1, 0);
                pressed = false;
                j(event, 0, 0, 0, 0);
                return true;
            default:
                return false;
        }
    }

    public void tap(InputEvent event, float x, float y, int count, int button) { h(event, x, y, count, button); }

    public void h(InputEvent event, float x, float y, int count, int button) {}

    public void i(InputEvent event, float x, float y, int pointer, int button) {} // touchDown

    public void j(InputEvent event, float x, float y, int pointer, int button) {} // touchUp

    public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {}

    public void fling(InputEvent event, float velocityX, float velocityY, int button) {}
}
