/*
 * A Value that returns ratio × width ÷ height of the actor it is given, e.g. ratio 2 on a 100 × 50
 * actor gives 4.
 */
package app.ui3;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Value;

public class RatioValue extends Value {
    private int ratio;

    public RatioValue(int ratio) {
        this.ratio = ratio;
    }

    @Override
    public float get(Actor context) {
        // A zero or negative height returns 0 instead of dividing by it.
        return context.getHeight() > 0 ? (ratio * context.getWidth() / context.getHeight()) : 0;
    }
}
