// Plain stand-in for libGDX's Table for this project: its children sit in cells kept in order, rows are marked;
// the cells' values are kept but not laid out.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Array;

public class Table extends WidgetGroup {
    private final Array<Cell> cells = new Array<>();
    private final Cell defaults = new Cell(this), rowDefaults = new Cell(this);
    private Drawable background;

    public Table() { setTouchable(Touchable.childrenOnly); }

    public <T extends Actor> Cell<T> add(T actor) {
        Cell<T> cell = new Cell<>(this);
        cell.actor = actor;
        if (actor != null) addActor(actor);
        cells.add(cell);
        return cell;
    }

    public <T extends Actor> Cell<T> o2(T actor) { return add(actor); }

    public Cell add() { return add((Actor) null); }

    public Cell n2() { return add(); }

    public Cell Q2() { // row()
        if (cells.e > 0) cells.r().endRow = true;
        return rowDefaults;
    }

    public Cell x2() { return defaults; } // defaults()

    public Cell C2(Actor actor) { // getCell(Actor)
        for (Cell cell : cells) if (cell.actor == actor) return cell;
        return null;
    }

    public Array<Cell> D2() { return cells; } // getCells()

    public int I2() { // getColumns()
        int columns = 0, column = 0;
        for (Cell cell : cells) {
            column += cell.colspan;
            columns = Math.max(columns, column);
            if (cell.endRow) column = 0;
        }
        return columns;
    }

    @Override
    public boolean a2(Actor actor) { // removeActor(Actor): the actor's cell stays, empty
        if (!super.a2(actor)) return false;
        Cell cell = C2(actor);
        if (cell != null) cell.actor = null;
        return true;
    }

    @Override
    public void Q1() { // clearChildren()
        cells.clear();
        super.Q1();
    }

    /**
     * Only cells and children are cleared here; libGDX's reset also restores the defaults,
     * background and padding.
     */
    public void reset() { Q1(); }

    public void setBackground(Drawable background) { this.background = background; }

    public void R2(Drawable background) { setBackground(background); }

    public Table r2(Drawable background) { // background(Drawable)
        setBackground(background);
        return this;
    }

    @Override
    public void o0(Batch batch, float parentAlpha) {
        y2(batch, parentAlpha, getX(), getY());
        super.o0(batch, parentAlpha);
    }

    protected void y2(Batch batch, float parentAlpha, float x, float y) { // drawBackground
        if (background != null) background.o(batch, x, y, getWidth(), getHeight());
    }

    // The table's padding and alignment only matter to a layout algorithm, which the stand-in does not have.
    public Table K2(float pad) { return this; } // pad(float)

    public Table padTop(float pad) { return this; }

    public Table P2(float pad) { return padTop(pad); }

    public Table padLeft(float pad) { return this; }

    public Table N2(float pad) { return padLeft(pad); }

    public Table padBottom(float pad) { return this; }

    public Table M2(float pad) { return padBottom(pad); }

    public Table O2(float pad) { return this; } // padRight(float)

    public Table u2() { return this; } // center()
}
