// Plain stand-in for libGDX's ColorAction for this project: moves the actor's colour to a colour.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.graphics.Color;

public class ColorAction extends TemporalAction {
    private final Color end;
    private Color start;

    ColorAction(Color color, float duration) {
        end = new Color(color);
        this.duration = duration;
    }

    void begin() { start = new Color(actor.O()); }

    void update(float percent) {
        Color color = actor.O();
        color.a = start.a + (end.a - start.a) * percent;
        color.b = start.b + (end.b - start.b) * percent;
        color.c = start.c + (end.c - start.c) * percent;
        color.d = start.d + (end.d - start.d) * percent;
    }
}
