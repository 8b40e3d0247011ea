// Plain stand-in for libGDX's TextArea for this project: a text field that also takes new lines.
package com.badlogic.gdx.scenes.scene2d.ui;

public class TextArea extends TextField {
    public TextArea(String text, TextFieldStyle style) { super(text, style); }

    /**
     * The row count is dropped; libGDX derives the preferred height from it.
     */
    public void G2(float prefRows) {} // setPrefRows(float)
}
