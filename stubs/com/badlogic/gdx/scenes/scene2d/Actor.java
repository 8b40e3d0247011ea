// Plain stand-in for libGDX's Actor for this project: keeps position, size, colour, visibility, touchable state,
// name, parent, stage, actions and listeners; draws nothing.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.utils.Disableable;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no rotation, scale, origin or positionChanged hook, unlike libGDX, so positions and
 * coordinate conversions are plain translations.
 */
public class Actor {
    private Stage stage;
    Group parent;
    private final List<EventListener> listeners = new ArrayList<>();
    private final List<Action> actions = new ArrayList<>();
    private String name;
    Touchable touchable = Touchable.enabled;
    private boolean visible = true;
    private float x, y, width, height;
    private Color color = new Color(1, 1, 1, 1);

    /**
     * Delivers the event to this actor's listeners, then to each parent's, until a listener cancels it; returns
     * whether it was cancelled. This is how input reaches actors in the stand-in (there is no hit test): a
     * touchDown/touchUp InputEvent fired at an actor that is hidden, not touchable, or inside a hidden, touchable
     * disabled or disabled (Disableable) group is not delivered.
     */
    public boolean fire(Event event) {
        if (event instanceof InputEvent && ((InputEvent) event).isTouch() && !hittable()) return false;
        event.target = this;
        List<Actor> path = new ArrayList<>();
        for (Actor actor = this; actor != null; actor = actor.parent) path.add(actor);
        // Runs a single bubble pass from the target upwards; libGDX first runs a capture pass from
        // the root down and also halts when propagation is stopped.
        for (Actor actor : path) {
            for (EventListener listener : new ArrayList<>(actor.listeners)) if (listener.handle(event)) event.handled = true;
            if (event.cancelled) break;
        }
        return event.cancelled;
    }

    private boolean hittable() {
        if (touchable != Touchable.enabled) return false;
        for (Actor actor = this; actor != null; actor = actor.parent)
            if (!actor.T0() || actor.touchable == Touchable.disabled || actor instanceof Disableable && ((Disableable) actor).W2()) return false;
        return true;
    }

    public void act(float delta) { d0(delta); }

    public void d0(float delta) {
        for (Action action : new ArrayList<>(actions)) {
            if (action.act(delta) && actions.remove(action)) action.setActor(null);
        }
    }

    public void draw(Batch batch, float parentAlpha) { o0(batch, parentAlpha); }

    public void o0(Batch batch, float parentAlpha) {}

    public void addAction(Action action) {
        action.setActor(this);
        actions.add(action);
    }

    public void j0() { // clearActions()
        for (Action action : actions) action.setActor(null);
        actions.clear();
    }

    public boolean M0() { return !actions.isEmpty(); } // hasActions()

    public boolean addListener(EventListener listener) {
        // Unlike libGDX, null is not refused, and duplicates are found by equals rather than by
        // identity.
        if (listeners.contains(listener)) return false;
        return listeners.add(listener);
    }

    public boolean g0(EventListener listener) { return addListener(listener); }

    public void clear() { i0(); }

    public void i0() {
        j0();
        listeners.clear();
    }

    public boolean remove() { return parent != null && parent.a2(this); }

    public boolean c1() { return remove(); }

    public Stage getStage() { return stage; }

    public Stage D0() { return getStage(); }

    protected void setStage(Stage stage) { this.stage = stage; }

    public Group getParent() { return parent; }

    public Group y0() { return getParent(); }

    protected void r1(Group parent) { this.parent = parent; } // setParent(Group)

    public String v0() { return name; } // getName()

    public void o1(String name) { this.name = name; } // setName(String)

    public void setTouchable(Touchable touchable) { this.touchable = touchable; }

    public boolean T0() { return visible; } // isVisible()

    public void setVisible(boolean visible) { A1(visible); }

    public void A1(boolean visible) { this.visible = visible; }

    public boolean t0() { return false; } // getDebug(): the stand-in has no debug drawing

    public float getX() { return x; }

    public float getX(int alignment) {
        if ((alignment & Align.right) != 0) return x + width;
        return (alignment & Align.left) != 0 ? x : x + width / 2;
    }

    public float getY() { return y; }

    public float J0() { return getY(); }

    public float getY(int alignment) {
        if ((alignment & Align.top) != 0) return y + height;
        return (alignment & Align.bottom) != 0 ? y : y + height / 2;
    }

    public float K0(int alignment) { return getY(alignment); }

    public void D1(float y) { this.y = y; } // setY(float)

    public void E1(float y, int alignment) { // setY(float, int)
        if ((alignment & Align.top) != 0) y -= height;
        else if ((alignment & Align.bottom) == 0) y -= height / 2;
        this.y = y;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void s1(float x, float y) { setPosition(x, y); }

    public void setPosition(float x, float y, int alignment) {
        if ((alignment & Align.right) != 0) x -= width;
        else if ((alignment & Align.left) == 0) x -= width / 2;
        if ((alignment & Align.top) != 0) y -= height;
        else if ((alignment & Align.bottom) == 0) y -= height / 2;
        setPosition(x, y);
    }

    public void t1(float x, float y, int alignment) { setPosition(x, y, alignment); }

    public void q1(int alignment) {} // setOrigin(int): the origin only matters for drawing

    public float getWidth() { return width; }

    public float G0() { return getWidth(); }

    public float getHeight() { return u0(); }

    public float u0() { return height; }

    public void setWidth(float width) {
        if (this.width == width) return;
        this.width = width;
        sizeChanged();
    }

    public void n1(float height) { // setHeight(float)
        if (this.height == height) return;
        this.height = height;
        sizeChanged();
    }

    public void setSize(float width, float height) { x1(width, height); }

    public void x1(float width, float height) {
        if (this.width == width && this.height == height) return;
        this.width = width;
        this.height = height;
        sizeChanged();
    }

    protected void sizeChanged() { H1(); }

    protected void H1() {}

    public Color O() { return color; } // getColor()

    /**
     * Unlike libGDX, which copies into its existing Color, this replaces the object, so a Color
     * got earlier from O no longer changes with the actor.
     */
    public void setColor(Color color) { this.color = new Color(color); }

    public void F(Color color) { setColor(color); }

    public void setColor(float r, float g, float b, float a) { color = new Color(r, g, b, a); }

    public int L0() { return parent == null ? -1 : parent.children.indexOf(this); } // getZIndex()

    public boolean F1(int index) { // setZIndex(int)
        // A negative index is not refused up front, unlike libGDX, which throws
        // IllegalArgumentException.
        if (parent == null) return false;
        List<Actor> children = parent.children;
        index = Math.min(index, children.size() - 1);
        if (children.indexOf(this) == index) return false;
        children.remove(this);
        children.add(index, this);
        return true;
    }

    public Vector2 W0(Vector2 local) { return local.a(x, y); } // localToParentCoordinates(Vector2)

    public Vector2 X0(Vector2 local) { // localToStageCoordinates(Vector2)
        for (Actor actor = this; actor != null; actor = actor.parent) actor.W0(local);
        return local;
    }

    public Vector2 I1(Vector2 stageCoords) { // stageToLocalCoordinates(Vector2)
        for (Actor actor = this; actor != null; actor = actor.parent) stageCoords.a(-actor.x, -actor.y);
        return stageCoords;
    }
}
