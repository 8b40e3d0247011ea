// Plain stand-in for libGDX's Cell for this project: keeps the actor and the values set on it (there is no layout
// algorithm that reads them).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

public class Cell<T extends Actor> {
    private final Table table;
    Actor actor;
    boolean endRow;
    int colspan = 1, align = Align.center;
    boolean expandX, expandY, fillX, fillY;
    Value padTop, padLeft, padBottom, padRight, width, height, minWidth, minHeight, prefWidth;

    Cell(Table table) { this.table = table; }

    public T m() { return (T) actor; } // getActor()

    public float n() { return actor == null ? 0 : actor.getY(); } // getActorY(): the actor's y, as nothing lays it out

    public <A extends Actor> Cell<A> setActor(A newActor) {
        if (actor != newActor) {
            if (actor != null && actor.y0() == table) actor.remove();
            actor = newActor;
            if (newActor != null) table.addActor(newActor);
        }
        return (Cell<A>) this;
    }

    public void row() { table.Q2(); }

    public void K() { row(); }

    public Cell<T> f(int colspan) { this.colspan = colspan; return this; } // colspan(int)

    public Cell<T> b(int align) { this.align = align; return this; } // align(int)

    public Cell<T> d() { return b(Align.center); } // center()

    public Cell<T> S() { return b(align & ~Align.bottom | Align.top); } // top()

    public Cell<T> c() { return b(align & ~Align.top | Align.bottom); } // bottom()

    public Cell<T> t() { return b(align & ~Align.right | Align.left); } // left()

    public Cell<T> right() { return b(align & ~Align.left | Align.right); }

    public Cell<T> J() { return right(); }

    public Cell<T> i() { expandX = true; return this; } // expandX()

    public Cell<T> j() { expandY = true; return this; } // expandY()

    public Cell<T> expand() { return i().j(); }

    public Cell<T> h() { return expand(); }

    public Cell<T> fillX() { fillX = true; return this; }

    public Cell<T> fill() { fillY = true; return fillX(); }

    public Cell<T> k() { return fill(); }

    public Cell<T> o() { return expand().fill(); } // grow()

    public Cell<T> p() { return i().fillX(); } // growX()

    public Cell<T> q() { fillY = true; return j(); } // growY()

    public Cell<T> pad(float pad) { return y(pad, pad, pad, pad); }

    public Cell<T> x(float pad) { return pad(pad); }

    public Cell<T> y(float top, float left, float bottom, float right) { // pad(float, float, float, float)
        return padTop(top).padLeft(left).padRight(right).padBottom(bottom);
    }

    public Cell<T> padTop(float pad) { padTop = Value.fixed(pad); return this; }

    public Cell<T> H(float pad) { return padTop(pad); }

    public Cell<T> padLeft(float pad) { return E(Value.fixed(pad)); }

    public Cell<T> D(float pad) { return padLeft(pad); }

    public Cell<T> E(Value pad) { padLeft = pad; return this; } // padLeft(Value)

    public Cell<T> padRight(float pad) { return G(Value.fixed(pad)); }

    public Cell<T> F(float pad) { return padRight(pad); }

    public Cell<T> G(Value pad) { padRight = pad; return this; } // padRight(Value)

    public Cell<T> padBottom(float pad) { return C(Value.fixed(pad)); }

    public Cell<T> B(float pad) { return padBottom(pad); }

    public Cell<T> C(Value pad) { padBottom = pad; return this; } // padBottom(Value)

    public Cell<T> width(float width) { return U(Value.fixed(width)); }

    public Cell<T> T(float width) { return width(width); }

    /**
     * Keeps its own width field, whereas libGDX's width sets minWidth, prefWidth and maxWidth
     * together, so here the minWidth and prefWidth fields keep their separate values.
     */
    public Cell<T> U(Value width) { this.width = width; return this; } // width(Value)

    /**
     * Keeps its own height field, whereas libGDX's height sets minHeight, prefHeight and maxHeight
     * together.
     */
    public Cell<T> height(float height) { this.height = Value.fixed(height); return this; }

    public Cell<T> r(float height) { return height(height); }

    public Cell<T> size(float width, float height) { return width(width).height(height); }

    public Cell<T> P(float width, float height) { return size(width, height); }

    public Cell<T> O(float size) { return size(size, size); } // size(float)

    public Cell<T> w(float minWidth) { this.minWidth = Value.fixed(minWidth); return this; } // minWidth(float)

    public Cell<T> v(float minHeight) { this.minHeight = Value.fixed(minHeight); return this; } // minHeight(float)

    public Cell<T> I(float prefWidth) { this.prefWidth = Value.fixed(prefWidth); return this; } // prefWidth(float)
}
