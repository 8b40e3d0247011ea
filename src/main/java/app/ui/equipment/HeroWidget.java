/*
 * Wraps a HeroActor built from a hero type id and level, and forwards the J and t overrides to it.
 * T0 is true only while this widget's state equals the shared Counter.count and the superclass's
 * T0 is also true; the constructor sets state to 1.
 */
package app.ui.equipment;

import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

import app.hero.HeroActor;
import app.screens2.Counter;

import top.qualemex.goland.data.HeroType;

public class HeroWidget extends WidgetGroup {
    HeroActor heroActor;
    private int state = 0;

    public HeroWidget(int heroType, final int level) {
        K1(this.heroActor = new HeroActor(HeroType.get(heroType), level, false));
        setState(1);
    }

    @Override
    public float J() {
        return this.heroActor.u0();
    }

    @Override
    public boolean T0() {
        return this.state == Counter.count && super.T0();
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public float t() {
        return this.heroActor.G0();
    }
}
