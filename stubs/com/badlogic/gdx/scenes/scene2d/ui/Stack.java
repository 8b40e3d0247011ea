// Plain stand-in for libGDX's Stack for this project: holds its children one above the other.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class Stack extends WidgetGroup {
    public Stack() { setTouchable(Touchable.childrenOnly); }

    /**
     * Children keep their own sizes; libGDX's Stack stretches each one to fill it.
     */
    public void add(Actor actor) { addActor(actor); }
}
