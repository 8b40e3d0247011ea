// Plain stand-in for libGDX's TemporalAction for this project: runs over its duration, linearly (the interpolation
// is not applied).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;

public abstract class TemporalAction extends Action {
    float duration;
    private float time;
    private boolean began, complete;

    public boolean act(float delta) {
        if (complete) return true;
        if (!began) {
            begin();
            began = true;
        }
        time += delta;
        complete = time >= duration;
        update(complete ? 1 : time / duration);
        return complete;
    }

    void begin() {}

    /** Applies the action at the given share of its duration, 0 to 1. */
    abstract void update(float percent);

    public void restart() {
        time = 0;
        began = complete = false;
    }

    public float getDuration() { return duration; }

    public void setDuration(float duration) { this.duration = duration; }

    public void setInterpolation(Interpolation interpolation) {}
}
