// Plain stand-in for libGDX's Input interface for this project.
package com.badlogic.gdx;

public interface Input {
    void setCatchKey(int keycode, boolean catchKey);

    void setInputProcessor(InputProcessor processor);

    void setOnscreenKeyboardVisible(boolean visible);

    class Keys {
        public static final int BACK = 4;
        public static final int ESCAPE = 111;
    }
}
