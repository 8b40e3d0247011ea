// Plain stand-in for libGDX's TextField for this project: holds its text. A keyTyped InputEvent fired at it types a
// character at the end ('\b' deletes the last one); a change made by typing fires a ChangeEvent (undone when a
// listener cancels it), then the TextFieldListener gets keyTyped. setText fires nothing. Alignment, cursor, message
// text and password display only matter for drawing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.Disableable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class TextField extends Widget implements Disableable {
    private final TextFieldStyle style;
    private String text;
    private TextFieldListener listener;
    private boolean disabled;

    public TextField(String text, TextFieldStyle style) {
        this.style = style;
        u2(text);
        addListener(this::keyTyped);
    }

    private boolean keyTyped(Event e) {
        if (!(e instanceof InputEvent) || ((InputEvent) e).getType() != InputEvent.Type.keyTyped || disabled) return false;
        char character = ((InputEvent) e).getCharacter();
        String oldText = text;
        if (character == '\b') text = text.isEmpty() ? text : text.substring(0, text.length() - 1);
        else if (character >= ' ' || character == '\n' && this instanceof TextArea) text += character;
        if (!text.equals(oldText) && fire(new ChangeListener.ChangeEvent())) text = oldText;
        if (listener != null) listener.keyTyped(this, character);
        return true;
    }

    public String getText() { return text; }

    public String b2() { return getText(); }

    public void u2(String text) { this.text = text == null ? "" : text; } // setText(String)

    public TextFieldStyle a2() { return style; } // getStyle()

    public void setTextFieldListener(TextFieldListener listener) { this.listener = listener; }

    public boolean W2() { return disabled; } // isDisabled()

    public void b3(boolean disabled) { this.disabled = disabled; } // setDisabled(boolean)

    public void m2(int alignment) {} // setAlignment(int)

    public void n2(int cursorPosition) {} // setCursorPosition(int)

    public void o2(boolean focusTraversal) {} // setFocusTraversal(boolean)

    public void p2(String messageText) {} // setMessageText(String)

    public void q2(char passwordCharacter) {} // setPasswordCharacter(char)

    public void r2(boolean passwordMode) {} // setPasswordMode(boolean)

    public interface TextFieldListener {
        default void keyTyped(TextField textField, char c) { a(textField, c); }

        default void a(TextField textField, char c) {}
    }

    public static class TextFieldStyle {
        public Color k; // messageFontColor

        /**
         * All five arguments are dropped here, whereas libGDX's TextFieldStyle keeps them as its
         * fields.
         */
        public TextFieldStyle(BitmapFont font, Color fontColor, Drawable cursor, Drawable selection, Drawable background) {}
    }
}
