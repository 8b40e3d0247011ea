package widgets;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import app.screens2.Counter;

/**
 * Table drawn in passes, like the content of a VirtualListPane: it is drawn only when its mode is 0
 * or equals {@link Counter#count}, and then draws its children once per pass up to groupId.
 */
public class TableGroup extends Table {
    // The table is drawn only when this is 0 or equals Counter.count.
    int mode;
    // Passed to Counter.setLimit while the table is drawn.
    int groupId;

    public TableGroup(int mode, int groupId) {
        this.mode = mode;
        this.groupId = groupId;
    }

    @Override
    public void o0(Batch batch, float parentAlpha) {
        if (mode == 0 || mode == Counter.count) {
            // The advance loop changes the counter, so the caller's pass is restored afterwards.
            int saved = Counter.count;
            Counter.setLimit(groupId);
            while (Counter.advance())
                super.o0(batch, parentAlpha);
            Counter.count = saved;
        }
    }
}
