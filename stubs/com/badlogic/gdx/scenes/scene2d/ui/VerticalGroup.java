// Plain stand-in for libGDX's VerticalGroup for this project: holds its children; spacing, alignment, expand and
// fill only matter to a layout algorithm, which the stand-in does not have.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Touchable;

public class VerticalGroup extends WidgetGroup {
    public VerticalGroup() { setTouchable(Touchable.childrenOnly); }

    public VerticalGroup s2(float space) { return this; } // space(float)

    public VerticalGroup n2(int align) { return this; } // align(int)

    public VerticalGroup p2() { return this; } // expand()

    public VerticalGroup q2() { return this; } // fill()
}
