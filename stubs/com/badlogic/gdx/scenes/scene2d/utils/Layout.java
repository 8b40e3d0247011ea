// Plain stand-in for libGDX's Layout for this project: there is no layout algorithm; preferred sizes are the sizes
// that were set (unless a subclass overrides them), and layout() only runs what subclasses add to it.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;

public interface Layout {
    default float getPrefWidth() { return t(); }

    default float t() { return ((Actor) this).getWidth(); }

    default float getPrefHeight() { return J(); }

    default float J() { return ((Actor) this).getHeight(); }

    default float e() { return getPrefHeight(); } // getMinHeight()

    default void layout() { k2(); }

    default void k2() {}

    default void n() {} // invalidate()

    default void h() { // invalidateHierarchy()
        n();
        if (((Actor) this).y0() instanceof Layout) ((Layout) ((Actor) this).y0()).h();
    }

    default void pack() {
        ((Actor) this).setSize(getPrefWidth(), getPrefHeight());
        layout();
    }

    default void c0() { pack(); }
}
