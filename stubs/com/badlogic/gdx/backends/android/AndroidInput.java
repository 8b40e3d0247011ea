// Plain stand-in for libGDX's AndroidInput for this project: keeps what the game sets.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

import java.util.HashSet;
import java.util.Set;

/**
 * Unlike libGDX, no input reaches the processor and no keyboard appears.
 */
class AndroidInput implements Input {
    private final Set<Integer> caughtKeys = new HashSet<>();
    private InputProcessor processor;
    private boolean keyboardVisible;

    public void setCatchKey(int keycode, boolean catchKey) {
        if (catchKey) caughtKeys.add(keycode);
        else caughtKeys.remove(keycode);
    }

    public void setInputProcessor(InputProcessor processor) { this.processor = processor; }

    public void setOnscreenKeyboardVisible(boolean visible) { keyboardVisible = visible; }
}
