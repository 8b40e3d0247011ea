/*
 * Wraps one table in a container whose drawing is gated by comparing its mode with the shared pass
 * counter.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import app.screens2.Counter;

/**
 * One side of the fight view: holds that side's table and is drawn only in its own pass of the
 * BattlePanel (mode 0 draws in every pass).
 */
public class SidePanel extends Container<Table> {
    int mode;

    public SidePanel(Table table, int mode) {
        super(table);
        this.mode = mode;
    }

    @Override
    public void o0(Batch batch, float parentAlpha) {
        // Counter.count is static shared state, so the same panel draws or skips depending on
        // which pass its caller is in.
        if (mode == 0 || mode == Counter.count)
            super.o0(batch, parentAlpha);
    }
}
