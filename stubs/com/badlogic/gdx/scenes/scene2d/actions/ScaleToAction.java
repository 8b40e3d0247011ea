// Plain stand-in for libGDX's ScaleToAction for this project: completes after its duration; the scale only matters
// for drawing, so it is not kept.
package com.badlogic.gdx.scenes.scene2d.actions;

public class ScaleToAction extends TemporalAction {
    ScaleToAction(float duration) { this.duration = duration; }

    void update(float percent) {}
}
