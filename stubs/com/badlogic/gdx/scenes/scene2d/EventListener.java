// Plain stand-in for libGDX's EventListener for this project.
package com.badlogic.gdx.scenes.scene2d;

public interface EventListener {
    /** Returns true when the event was handled. */
    boolean handle(Event event);
}
