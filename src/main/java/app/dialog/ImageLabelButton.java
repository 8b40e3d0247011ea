/*
 * Builds a text-link style button: a RUBIK14 label coloured Color.e, wrapped in a Container whose
 * background is the UNDER nine-patch with one-pixel spacing values. QuestDialog places it under
 * its message text for a LinkAction. Its style sets only k, to minus one scaled pixel.
 */
package app.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import app.screens2.ScaleUtils;

import top.qualemex.goland.resources.FontStyle;
import top.qualemex.goland.resources.UiIcon;

public class ImageLabelButton extends Button {

    public ImageLabelButton(String text) {
        super(new ImageLabelButtonStyle());
        // The label sits inside a Container so the UNDER drawable and the one-pixel values apply
        // around the text, not to the button itself.
        Container container = new Container<>(new Label(text, FontStyle.RUBIK14.style(Color.e)));
        container.o2(UiIcon.UNDER.createNinePatchDrawable());
        container.x2(0).B2(ScaleUtils.toPixelsInt(1)).C2(ScaleUtils.toPixelsInt(1));
        container.A2(ScaleUtils.toPixelsInt(1));
        o2(container);
        K2(0);
        c0();
    }

    public static class ImageLabelButtonStyle extends ButtonStyle {
        public ImageLabelButtonStyle() {

            k = -ScaleUtils.toPixelsInt(1);
        }
    }
}
