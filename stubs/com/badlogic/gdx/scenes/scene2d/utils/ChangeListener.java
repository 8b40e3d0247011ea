// Plain stand-in for libGDX's ChangeListener for this project: calls changed for a ChangeEvent.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;

public abstract class ChangeListener implements EventListener {
    public boolean handle(Event event) {
        if (event instanceof ChangeEvent) changed((ChangeEvent) event, event.getTarget());
        return false;
    }

    public abstract void changed(ChangeEvent event, Actor actor);

    /** Fired by a button whose checked state changes and by a text field whose text is changed by typing. */
    public static class ChangeEvent extends Event {
    }
}
