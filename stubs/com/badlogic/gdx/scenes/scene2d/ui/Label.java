// Plain stand-in for libGDX's Label for this project: holds its text, style and wrap flag; alignment and ellipsis
// only matter for drawing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.StringBuilder;

public class Label extends Widget {
    private final LabelStyle style;
    private final StringBuilder text = new StringBuilder();
    private boolean wrap;

    public Label(CharSequence text, LabelStyle style) {
        if (text != null) this.text.append(text.toString());
        this.style = style;
    }

    public LabelStyle getStyle() { return style; }

    public StringBuilder getText() { return text; }

    public void setText(CharSequence newText) { V1(newText); }

    public void V1(CharSequence newText) {
        String value = newText == null ? "" : newText.toString();
        // A text change here does not call invalidateHierarchy as libGDX's Label does, so parent
        // groups are not laid out again.
        text.x();
        text.append(value);
    }

    public boolean setText(int value) {
        if (text.toString().equals(String.valueOf(value))) return false;
        setText(String.valueOf(value));
        return true;
    }

    public boolean W1(int value) { return setText(value); }

    public boolean P1() { return wrap; } // getWrap()

    public void setWrap(boolean wrap) { X1(wrap); }

    public void X1(boolean wrap) { this.wrap = wrap; }

    public void setAlignment(int alignment) {}

    public void R1(int alignment) { setAlignment(alignment); }

    public void T1(boolean ellipsis) {} // setEllipsis(boolean)

    public static class LabelStyle {
        public BitmapFont font;
        public Color b; // fontColor

        public LabelStyle(BitmapFont font, Color fontColor) {
            this.font = font;
            b = fontColor;
        }
    }
}
