// Plain stand-in for libGDX's Disableable for this project.
package com.badlogic.gdx.scenes.scene2d.utils;

public interface Disableable {
    default void setDisabled(boolean disabled) { b3(disabled); }

    void b3(boolean disabled); // setDisabled(boolean)

    boolean W2(); // isDisabled()
}
