// Plain stand-in for libGDX's Event for this project: a listener may cancel it, which stops it reaching the parents.
package com.badlogic.gdx.scenes.scene2d;

public class Event {
    Actor target;
    boolean handled, cancelled;

    public void cancel() { cancelled = handled = true; }

    public void b() { cancel(); }

    public boolean isCancelled() { return cancelled; }

    public boolean h() { return isCancelled(); }

    public boolean j() { return false; } // isStopped(): nothing stops an event here (the code cancels with b()); not isHandled, which a Button's own click listener always sets before the code's

    public Actor getTarget() { return target; }
}
