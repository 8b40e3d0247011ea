// Plain stand-in for libGDX's AlphaAction for this project: moves the actor's alpha to a value.
package com.badlogic.gdx.scenes.scene2d.actions;

public class AlphaAction extends TemporalAction {
    private final float end;
    private float start;

    AlphaAction(float alpha, float duration) {
        end = alpha;
        this.duration = duration;
    }

    void begin() { start = actor.O().d; }

    void update(float percent) { actor.O().d = start + (end - start) * percent; }
}
