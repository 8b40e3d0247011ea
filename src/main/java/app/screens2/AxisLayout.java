/*
 * Lines actors up along one axis and keeps its own ordered children array next to the group's
 * children. Each add, insert, replace or remove updates that array and resizes the group with x1
 * by the child's u0() when horizontal or G0() otherwise. It then calls layoutChildren, which
 * places every child again with s1. Children that are not Layout are first sized by positionChild
 * from y0().
 */
package app.screens2;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;
import com.badlogic.gdx.utils.Array;

public abstract class AxisLayout extends WidgetGroup {
    boolean horizontal = true;
    private Array children = new Array();

    AxisLayout(boolean horizontal) {
        this.horizontal = horizontal;
    }

    private void layoutChildren() {
        // In horizontal mode placement starts at zero and steps after each child is placed;
        // otherwise it starts at G0() and steps by the child's negative G0() before placing, so
        // children fill back from that end.
        Vector2 nextPosition = new Vector2(horizontal ? 0 : G0(), 0);

        for (Object o : children) {
            Actor child = (Actor) o;
            if (horizontal) {
                child.s1(nextPosition.d, nextPosition.e);
                nextPosition.a(0, child.u0());
            } else {
                nextPosition.a(-child.G0(), 0);
                child.s1(nextPosition.d, nextPosition.e);
            }
        }
    }

    private void positionChild(Actor child) {
        // Non-Layout children get y0()'s u0() when horizontal, or its G0() otherwise, as one of
        // their x1 values; Layout children keep their own size.
        float measure = horizontal ? y0().u0() : y0().G0();
        if (!(child instanceof Layout)) {
            if (horizontal) {
                child.x1(y0().G0(), measure);
            } else {
                child.x1(measure, y0().u0());
            }
        }
    }

    @Override
    public float J() {
        return u0();
    }

    /**
     * Clears the ordered list as well, since layoutChildren and the size updates walk it rather
     * than the group's children.
     */
    @Override
    public void i0() {
        super.i0();
        children.clear();
    }

    public void insertChild(Actor child) {
        this.K1(child);
        positionChild(child);
        // Index 0 puts the new child first in layout order, ahead of children added with addChild.
        children.o(0, child);
        if (horizontal)
            this.x1(G0(), this.u0() + child.u0());
        else
            this.x1(G0() + child.G0(), this.u0());
        layoutChildren();
    }


    /**
     * Returns the old child's main-axis value minus the new one's, and the group shrinks by that
     * much. Example: horizontal, old u0() 40, new u0() 60, so change is -20 and height becomes
     * u0() + 20.
     */
    public float replaceChild(int index, Actor actor) {
        float change = horizontal ? ((Actor) children.get(index)).u0() - actor.u0() :
                ((Actor) children.get(index)).G0() - actor.G0();
        a2((Actor) children.get(index));
        children.A(index, actor);
        this.K1(actor);
        float width = horizontal ? G0() : G0() - change;
        float height = horizontal ? u0() - change : u0();
        this.x1(width, height);
        layoutChildren();
        return change;
    }

    public void addChild(Actor child) {
        positionChild(child);
        children.a(child);
        this.K1(child);
        if (horizontal)
            this.x1(G0(), this.u0() + child.u0());
        else
            this.x1(G0() + child.G0(), this.u0());
        layoutChildren();
    }

    Actor getFirstChild(){
        return (Actor)children.m();
    }

    Actor getLastChild(){
        return (Actor) children.r();
    }


    @Override
    public float t() {
        return super.G0();
    }

    public float getMainAxisSize() {
        return horizontal ? this.u0() : this.G0();
    }

    @Override
    public float u0() {
        return super.u0();
    }

    /**
     * Returns the internal array itself, so changes made through it skip the size updates and
     * layoutChildren.
     */
    public Array getLaidOutChildren() {
        return children;
    }

    public boolean hasChildren(){
        return children.q();
    }

    public Actor removeFirstChild() {
        if(!children.isEmpty()) {
            Actor first = (Actor) children.v(0);
            a2(first);
            // The main-axis value drops by the removed child's; the other axis keeps the larger of
            // the group's value and the child's.
            float width = horizontal ? Math.max(G0(), first.G0()) : G0() - first.G0();
            float height = horizontal ? u0() - first.u0() : Math.max(u0(), first.u0());
            x1(width, height);
            layoutChildren();
            return first;
        }

        return null;

    }

    public Actor removeLastChild() {
        Actor last = null;

        if(!children.isEmpty()) {
            last = (Actor)children.s();
            a2(last);
            float width = horizontal ? Math.max(G0(), last.G0()) : G0() - last.G0();
            float height = horizontal ? u0() - last.u0() : Math.max(u0(), last.u0());
            x1(width, height);
            layoutChildren();
        }
        return last;
    }


    /**
     * Only the argument for the non-main axis is used; the main axis becomes the sum of the
     * children's sizes. Example: horizontal children with u0() 30 and 50 give x1(width, 80).
     */
    public void relayout(float width, float height) {
        float fullSize = 0;
        for (Object o : children) {
            Actor child = (Actor) o;
            positionChild(child);
            fullSize += horizontal ? child.u0() : child.G0();
        }
        if (horizontal)
            this.x1(width, fullSize);
        else
            this.x1(fullSize, height);
        layoutChildren();
    }



}
