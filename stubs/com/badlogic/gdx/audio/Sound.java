// Plain stand-in for libGDX's Sound interface for this project.
package com.badlogic.gdx.audio;

public interface Sound {
    long G(float volume); // play(float)

    void s(); // stop()
}
