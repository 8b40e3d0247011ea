// Plain stand-in for libGDX's DelayAction for this project: completes after its duration.
package com.badlogic.gdx.scenes.scene2d.actions;

public class DelayAction extends TemporalAction {
    DelayAction(float duration) { this.duration = duration; }

    void update(float percent) {}
}
