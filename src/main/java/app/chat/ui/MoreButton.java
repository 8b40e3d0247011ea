/*
 * A button that shows a three-dots icon inside a container with a nine-patch background;
 * ClanBaseScreen places it in the clan header.
 */
package app.chat.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Container;

import app.screens2.ScaleUtils;
import top.qualemex.goland.resources.UiIcon;

public class MoreButton extends Button {
    static public class MoreButtonStyle extends Button.ButtonStyle {
        /**
         * Each button gets its own style instance.
         */
        public MoreButtonStyle() {
            k = -ScaleUtils.toPixelsInt(1.0F);
        }
    }
    public MoreButton() {
        super(new MoreButtonStyle());
        K2(ScaleUtils.toPixelsInt(4.0F));
        Container<Actor> innerObject = new Container<Actor>(UiIcon.THREE_DOTS.createImage(1));
        innerObject.o2(UiIcon.ITEM_UP_SMALL_9.createNinePatchDrawable(1));
        innerObject.x2(0.0F);
        o2(innerObject).o();
    }
}
