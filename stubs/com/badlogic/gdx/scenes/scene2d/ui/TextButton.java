// Plain stand-in for libGDX's TextButton for this project: a button holding a label in a cell.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class TextButton extends Button {
    private Label label;

    public TextButton(String text, TextButtonStyle style) {
        super(style);
        add(label = new Label(text, new Label.LabelStyle(style.font, style.q)));
    }

    public Label getLabel() { return label; }

    public Label e3() { return getLabel(); }

    public Cell f3() { return C2(label); } // getLabelCell()

    /**
     * There is no null check here; libGDX's setLabel throws IllegalArgumentException for a null
     * label.
     */
    public void i3(Label label) { // setLabel(Label)
        f3().setActor(label);
        this.label = label;
    }

    public TextButtonStyle g3() { return (TextButtonStyle) T2(); } // getStyle()

    public static class TextButtonStyle extends ButtonStyle {
        public BitmapFont font;
        public Color q, u, v; // fontColor, disabledFontColor, checkedFontColor
    }
}
