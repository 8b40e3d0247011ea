// Plain stand-in for libGDX's InputListener for this project: calls touchDown, touchUp or keyDown for an InputEvent.
package com.badlogic.gdx.scenes.scene2d;

public class InputListener implements EventListener {
    public boolean handle(Event e) {
        if (!(e instanceof InputEvent)) return false;
        InputEvent event = (InputEvent) e;
        switch (event.getType()) {
            // Passes zeros for position, pointer and button, whereas libGDX passes the event's
            // real values.
            case touchDown: return touchDown(event, 0, 0, 0, 0);
            case touchUp: touchUp(event, 0, 0, 0, 0); return true;
            case keyDown: return d(event, event.keyCode);
            default: return false;
        }
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) { return i(event, x, y, pointer, button); }

    public boolean i(InputEvent event, float x, float y, int pointer, int button) { return false; }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {}

    public boolean d(InputEvent event, int keycode) { return false; } // keyDown(InputEvent, int)
}
