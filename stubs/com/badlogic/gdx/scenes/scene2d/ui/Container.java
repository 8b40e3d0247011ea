// Plain stand-in for libGDX's Container for this project: holds one actor; its sizing, padding, alignment and
// background only matter to layout and drawing, which the stand-in does not do.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Inherits a working addActor, whereas libGDX's Container throws UnsupportedOperationException
 * from addActor and its siblings.
 */
public class Container<T extends Actor> extends WidgetGroup {
    private T actor;

    public Container() { setTouchable(Touchable.childrenOnly); }

    public Container(T actor) {
        this();
        F2(actor);
    }

    public void F2(T actor) { // setActor(Actor)
        if (this.actor != null) super.a2(this.actor);
        this.actor = actor;
        if (actor != null) addActor(actor);
    }

    public T getActor() { return actor; }

    @Override
    public boolean a2(Actor actor) { // removeActor(Actor)
        // A null actor gives false here, whereas libGDX's Container throws
        // IllegalArgumentException for it.
        if (actor != this.actor || !super.a2(actor)) return false;
        this.actor = null;
        return true;
    }

    public void G2(Drawable background) {} // setBackground(Drawable)

    public Container<T> background(Drawable background) { return this; }

    public Container<T> o2(Drawable background) { return background(background); }

    public Container<T> x2(float pad) { return this; } // pad(float)

    public Container<T> padTop(float pad) { return this; }

    public Container<T> D2(float pad) { return padTop(pad); }

    public Container<T> B2(float pad) { return this; } // padLeft(float)

    public Container<T> C2(float pad) { return this; } // padRight(float)

    public Container<T> A2(float pad) { return this; } // padBottom(float)

    public Container<T> n2(int align) { return this; } // align(int)

    public Container<T> w2() { return this; } // left()

    public Container<T> p2() { return this; } // bottom()

    public Container<T> r2() { return this; } // fill()

    public Container<T> s2(boolean fill) { return this; } // fill(boolean)

    public Container<T> L2(Value width) { return this; } // width(Value)

    public Container<T> u2(float height) { return this; } // height(float)

    public Container<T> E2(float prefWidth) { return this; } // prefWidth(float)

    public Container<T> minWidth(float minWidth) { return this; }

    public Container<T> minHeight(float minHeight) { return this; }
}
