/*
 * Builds a button whose single cell holds the given actor inside a Container. The Container's
 * background is the UNDER nine-patch, tinted with the given color, and the tint goes only to that
 * background, not to the actor. IconButtonStyle sets only k, to minus one scaled pixel, as
 * ClanMenuButtonStyle does.
 */
package app.chat.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Container;

import app.screens2.ScaleUtils;
import top.qualemex.goland.resources.UiIcon;

public class IconButton extends Button {
    public IconButton(Actor icon, Color color) {
        super(new IconButtonStyle());

        add(new Container<>(icon)
                        .background(UiIcon.UNDER.createNinePatchDrawable(1)
                                .tint(color)))
                .x(ScaleUtils.toPixelsInt(1)).H(0);
        K2(0);
        c0();
    }

    public static class IconButtonStyle extends ButtonStyle {
        public IconButtonStyle() {
            k = -ScaleUtils.toPixelsInt(1);
        }
    }
}
