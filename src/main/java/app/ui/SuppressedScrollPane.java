package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

import app.screens2.Counter;

/** ScrollPane that only draws when its layer is zero or matches {@link Counter#count}. */
public class SuppressedScrollPane extends ScrollPane {
    /** Layer this pane draws in; zero draws in every layer. */
    int mode;

    /**
     * @param actor      the content actor
     * @param mode       layer to draw in, or zero for all layers
     */
    public SuppressedScrollPane(Actor actor, int mode) {
        super(actor);
        this.mode = mode;
    }

    /** Draw only in our layer, with {@code Counter.count} reset to zero while the content draws. */
    @Override
    public void o0(Batch batch, float alpha) {
        // The pane draws nothing in other layers. A pane with mode 3 draws only while
        // Counter.count is 3.
        if (this.mode == 0 || this.mode == Counter.count) {
            int saved = Counter.count;
            // The caller's count is saved, the content is drawn with 0, and the count is restored
            // afterwards. Actors drawn from inside therefore see layer 0.
            Counter.count = 0;
            super.o0(batch, alpha);
            Counter.count = saved;
        }
    }
}
