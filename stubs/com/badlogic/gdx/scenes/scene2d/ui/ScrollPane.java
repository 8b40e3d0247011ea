// Plain stand-in for libGDX's ScrollPane for this project: holds one actor and its scroll position as percents
// (the visual scroll is the scroll); scroll bars, flinging and overscroll only matter for drawing and dragging.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ScrollPane extends WidgetGroup {
    private Actor actor;
    private float percentX, percentY;

    public ScrollPane(Actor actor) { L2(actor); }

    /**
     * The style is dropped here, while libGDX's ScrollPane keeps it and draws its bars and
     * background with it.
     */
    public ScrollPane(Actor actor, ScrollPaneStyle style) { this(actor); }

    public void L2(Actor actor) { // setActor(Actor)
        if (this.actor != null) a2(this.actor);
        this.actor = actor;
        if (actor != null) addActor(actor);
    }

    public float v2() { return actor == null ? 0 : Math.max(0, actor.getWidth() - getWidth()); } // getMaxX()

    public float w2() { return actor == null ? 0 : Math.max(0, actor.getHeight() - getHeight()); } // getMaxY()

    public float B2() { return percentX * v2(); } // getScrollX(): VirtualListPane sets it with R2 and compares it with v2

    public float C2() { return percentY * w2(); } // getScrollY(): VirtualListPane sets it with S2 and compares it with w2

    public float G2() { return B2(); } // getVisualScrollPercentX()

    public float H2() { return C2(); } // getVisualScrollPercentY()

    public void P2(float percent) { percentX = Math.max(0, Math.min(1, percent)); } // setScrollPercentX(float)

    public void Q2(float percent) { percentY = Math.max(0, Math.min(1, percent)); } // setScrollPercentY(float)

    public void R2(float pixels) { P2(v2() > 0 ? pixels / v2() : 0); } // setScrollX(float)

    public void S2(float pixels) { Q2(w2() > 0 ? pixels / w2() : 0); } // setScrollY(float)

    public void X2() {} // updateVisualScroll()

    public void M2(boolean fadeScrollBars) {} // setFadeScrollBars(boolean)

    public void N2(float flingTime) {} // setFlingTime(float)

    public void O2(boolean overscrollX, boolean overscrollY) {} // setOverscroll(boolean, boolean)

    public void T2(boolean scrollbarsOnTop) {} // setScrollbarsOnTop(boolean)

    /**
     * Ignored here, so no axis is ever locked; in libGDX a disabled axis does not scroll by
     * dragging or the mouse wheel.
     */
    public void U2(boolean disableX, boolean disableY) {} // setScrollingDisabled(boolean, boolean)

    public void V2(boolean smoothScrolling) {} // setSmoothScrolling(boolean)

    public static class ScrollPaneStyle {
        public Drawable f; // vScrollKnob
    }
}
