/*
 * Builds the green, yellow and red answer buttons used by the quest dialogs. A ButtonVariant
 * supplies everything a button needs: a caption colour, nine-patch names for the up and pressed
 * states, and a third nine-patch used as the background of text inputs. The ColoredButton
 * constructor passes the up and pressed names to ColoredButtonStyle, which wraps each in a
 * ModeNinePatchDrawable. The caption is built with UiIcon.bold in the variant's colour.
 */
package app.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

import app.screens2.ScaleUtils;

import top.qualemex.goland.chat.ModeNinePatchDrawable;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class ColoredButton extends Button {

    public ColoredButton(String caption, ColoredButton.ButtonVariant buttonVariant) {
        // The style has to exist before the caption is added, which is why it is built inline in
        // the super call from the variant's up and down names.
        super(new ColoredButtonStyle(buttonVariant.getUp(), buttonVariant.getDown()));
        o2(UiIcon.bold(caption, buttonVariant.getColor()));
        K2(ScaleUtils.toPixelsInt(8));
    }

    public static class ColoredButtonStyle extends ButtonStyle {

        public ColoredButtonStyle(String up, String down) {
            super();
            a = new ModeNinePatchDrawable(GameAssets.getNinePatch(up), 1);
            b = new ModeNinePatchDrawable(GameAssets.getNinePatch(down), 1);
            // k is set to minus one scaled pixel, the same value ImageLabelButtonStyle uses.
            k = -ScaleUtils.toPixelsInt(1);
        }
    }

    /**
     * Each constant lists its colour hex string first, then the up, pressed and input nine-patch
     * names in that order.
     */
    public enum ButtonVariant {
        YELLOW("FAEED1", "questYellow", "questYellowPressed", "questYellowInput"),
        GREEN("D1EED1", "questGreen", "questGreenPressed", "questGreenInput"),
        RED("EED1D1", "questRed", "questRedPressed", "questRedInput");
        private Color color;

        private String up;

        private String down;

        private String input;

        ButtonVariant(String colorString, String up, String down, String input) {
            // Color.valueOf parses the hex string once, when the enum is initialised. Every button
            // of this variant shares the resulting Color for its caption, and QuestDialog uses it
            // for input text.
            this.color = Color.valueOf(colorString);
            this.up = up;
            this.down = down;
            this.input = input;
        }

        public Color getColor() {
            return color;
        }

        public String getDown() {
            return down;
        }

        public String getInput() {
            return input;
        }

        public String getUp() {
            return up;
        }
    }
}
