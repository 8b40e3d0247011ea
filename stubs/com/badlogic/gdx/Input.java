// Plain stand-in for libGDX's Input interface for this project.
package com.badlogic.gdx;

public interface Input {
    void d(int keycode, boolean catchKey); // setCatchKey(int, boolean)

    void l(InputProcessor processor); // setInputProcessor(InputProcessor)

    void o(boolean visible); // setOnscreenKeyboardVisible(boolean)

    class Keys {
        public static final int BACK = 4;
        public static final int ESCAPE = 111;
    }
}
