// Plain stand-in for libGDX's CheckBox for this project: an image cell, then the label.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class CheckBox extends TextButton {
    private final Image image;
    private final Cell imageCell;

    public CheckBox(String text, CheckBoxStyle style) {
        super(text, style);
        Q1();
        // The image never follows the checked state, whereas libGDX swaps its drawable when
        // drawing.
        imageCell = add(image = new Image(style.A));
        add(e3());
    }

    public Image j3() { return image; } // getImage()

    public Cell k3() { return imageCell; } // getImageCell()

    public static class CheckBoxStyle extends TextButton.TextButtonStyle {
        public Drawable z, A; // checkboxOn, checkboxOff
    }
}
