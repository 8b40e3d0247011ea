/*
 * Draws its table only in the pass that matches mode, or in every pass when mode is 0. It then
 * repeats the draw once for each pass that Counter.advance allows after setLimit(passes), and
 * leaves Counter.count as it found it.
 */
package widgets;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import app.screens2.Counter;

/**
 * Table drawn in passes, like the content of a VirtualListPane: it is drawn only when its mode is 0
 * or equals {@link Counter#count}, and then draws its children once in each of its passes.
 */
public class TableGroup extends Table {
    // The table is drawn only when this is 0 or equals Counter.count.
    int mode;
    // Passed to Counter.setLimit while the table is drawn.
    int passes;

    public TableGroup(int mode, int passes) {
        this.mode = mode;
        this.passes = passes;
    }

    @Override
    public void o0(Batch batch, float parentAlpha) {
        // With mode 3, the table draws only while Counter.count is 3; with mode 0, it draws
        // whatever the count is.
        if (mode == 0 || mode == Counter.count) {
            // The advance loop changes the counter, so the caller's pass is restored afterwards.
            int saved = Counter.count;
            Counter.setLimit(passes);
            while (Counter.advance())
                super.o0(batch, parentAlpha);
            Counter.count = saved;
        }
    }
}
