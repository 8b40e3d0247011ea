// Plain stand-in for libGDX's HorizontalGroup for this project: holds its children; spacing, alignment and
// wrapping only matter to a layout algorithm, which the stand-in does not have.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Touchable;

public class HorizontalGroup extends WidgetGroup {
    public HorizontalGroup() { setTouchable(Touchable.childrenOnly); }

    public HorizontalGroup space(float space) { return this; }

    public HorizontalGroup x2(float space) { return space(space); }

    public HorizontalGroup A2(float wrapSpace) { return this; } // wrapSpace(float)

    public HorizontalGroup n2(int align) { return this; } // align(int)

    public HorizontalGroup q2() { return this; } // center()

    public HorizontalGroup s2() { return this; } // left()

    public HorizontalGroup t2() { return this; } // right()

    public HorizontalGroup u2(int rowAlign) { return this; } // rowAlign(int)

    public HorizontalGroup v2() { return this; } // rowBottom()

    public HorizontalGroup w2() { return this; } // rowLeft()

    public HorizontalGroup y2() { return this; } // wrap()

    public HorizontalGroup z2() { return this; } // wrapReverse()
}
