// Plain stand-in for libGDX's MoveToAction for this project: moves the actor's aligned point to a position.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.utils.Align;

public class MoveToAction extends TemporalAction {
    int alignment = Align.bottomLeft;
    private float startX, startY, endX, endY;

    public void setPosition(float x, float y) {
        endX = x;
        endY = y;
    }

    void begin() {
        startX = actor.getX(alignment);
        startY = actor.getY(alignment);
    }

    void update(float percent) {
        actor.setPosition(startX + (endX - startX) * percent, startY + (endY - startY) * percent, alignment);
    }
}
