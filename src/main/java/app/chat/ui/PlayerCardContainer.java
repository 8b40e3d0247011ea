/*
 * Holds a single PlayerCard of the given mode. J() and t() return a constant 42 and 286 scaled
 * pixels, so these values do not follow the card's content.
 */
package app.chat.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Container;

import app.screens2.ScaleUtils;

public class PlayerCardContainer extends Container {
    /**
     * Wraps exactly one PlayerCard built with this clan flag.
     */
    public PlayerCardContainer(boolean clan) {
        super(new PlayerCard(clan));
        A2(ScaleUtils.toPixelsInt(6)).B2(ScaleUtils.toPixelsInt(8));
        r2();
    }

    @Override
    public float J() {
        return ScaleUtils.toPixelsInt(42);
    }

    @Override
    public float t() {
        return ScaleUtils.toPixelsInt(286);
    }
}
