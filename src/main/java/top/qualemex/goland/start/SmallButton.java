/*
 * Builds an icon-only button from UiIcon.small(icon), wrapped in a padded container, with a style
 * whose only setting is k.
 */
package top.qualemex.goland.start;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Container;

import ui.Colors;
import app.screens2.ScaleUtils;
import top.qualemex.goland.resources.UiIcon;

/**
 * The icon sits in a container whose background is the UNDER nine-patch tinted with Colors.TEXT.
 */
public class SmallButton extends Button {
    public SmallButton(String icon) {
        super(new SmallButtonStyle());
        Container container = new Container(UiIcon.small(icon));
        container.o2(UiIcon.UNDER.createNinePatchDrawable(1).tint(Colors.TEXT));
        // Pads the container by 1 scaled unit on each of the three calls, so the tinted background
        // shows around the icon.
        container.x2(0f).B2(ScaleUtils.toPixelsInt(1)).C2(ScaleUtils.toPixelsInt(1));
        container.A2(ScaleUtils.toPixelsInt(1));
        o2(container);
        K2(0);
        c0();
    }

    public static class SmallButtonStyle extends ButtonStyle {
        public SmallButtonStyle() {
            // The only style setting, minus 1 scaled unit, the same value EnterButtonStyle sets.
            k = -ScaleUtils.toPixelsInt(1);
        }
    }
}
