/*
 * A BaseScreen holding one Table that it resizes to its own size on every sizeChanged. The public
 * cell and row helpers forward to that table. The overridden U1 calls the superclass U1 once when
 * passes is 0; otherwise it calls Counter.setLimit(passes) and then calls the superclass U1 once
 * for each true result of Counter.advance.
 */
package ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

import app.screens2.BaseScreen;
import app.screens2.Counter;
import top.qualemex.goland.resources.GameAssets;

/**
 * A screen built from one table that fills it. Subclasses add their cells to {@link #content}
 * and put floating actors (back buttons, tab bars) on it or on the panel itself. The screen
 * hooks of {@link BaseScreen} are the panel's hooks: canLeave answers a back press, onShow and
 * onActivate run when it is shown and becomes current, onHide and onDispose when it goes.
 */
public class BasePanel extends BaseScreen {
    /** The table that fills the panel; every cell of the panel is one of its cells. */
    protected Table content = new Table();
    // Number of passes the children are drawn in (see Counter); 0 draws them once.
    int passes;

    public BasePanel() {
        // Defaults to 0 passes, which means a single ordinary superclass U1 call.
        this(0);
    }

    public BasePanel(int passes) {
        this.passes = passes;
        K1(content);
    }

    /** Adds a cell holding the actor to the panel's table. */
    public <T extends Actor> Cell<T> addCell(T actor) {
        return content.o2(actor);
    }

    /** Adds an empty cell to the panel's table, used as a spacer. */
    public Cell addEmptyCell() {
        return content.n2();
    }

    /** Ends the current row of the panel's table. */
    public void q2() {
        content.Q2();
    }

    /** Gives the panel's table the nine-patch of that name as its background. */
    public void r2(String ninePatchName) {
        content.setBackground(new NinePatchDrawable(GameAssets.getNinePatch(ninePatchName)));
    }

    @Override
    protected void sizeChanged() {
        // The table always covers the whole panel.
        content.setSize(getWidth(), getHeight());
        // The table is resized before the superclass runs its own handling.
        super.sizeChanged();
    }

    @Override
    protected void U1(Batch batch, float parentAlpha) {
        if (passes == 0) {
            super.U1(batch, parentAlpha);
            return;
        }
        // The limit is set on Counter before every draw, so panels with different pass counts each
        // start their own loop.
        Counter.setLimit(passes);
        while (Counter.advance())
            super.U1(batch, parentAlpha);
    }
}
