// Plain stand-in for libGDX's Value for this project.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public abstract class Value {
    public abstract float get(Actor context);

    static Value fixed(float value) {
        return new Value() {
            public float get(Actor context) { return value; }
        };
    }
}
