// Plain stand-in for libGDX's WidgetGroup for this project: lays itself out (runs layout()) before it draws when its
// size changed or it was invalidated.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;

public class WidgetGroup extends Group implements Layout {
    private boolean needsLayout = true;

    @Override
    public void n() { needsLayout = true; } // invalidate()

    @Override
    protected void H1() { n(); }

    @Override
    public void o0(Batch batch, float parentAlpha) {
        if (needsLayout) {
            needsLayout = false;
            layout();
        }
        super.o0(batch, parentAlpha);
    }

    public void l2(boolean fillParent) {} // setFillParent(boolean): there is no layout algorithm
}
