// Plain stand-in for libGDX's MoveByAction for this project: moves the actor by an amount.
package com.badlogic.gdx.scenes.scene2d.actions;

public class MoveByAction extends TemporalAction {
    private final float amountX, amountY;
    private float last;

    MoveByAction(float amountX, float amountY, float duration) {
        this.amountX = amountX;
        this.amountY = amountY;
        this.duration = duration;
    }

    void begin() { last = 0; }

    void update(float percent) {
        actor.setPosition(actor.getX() + amountX * (percent - last), actor.getY() + amountY * (percent - last));
        last = percent;
    }
}
