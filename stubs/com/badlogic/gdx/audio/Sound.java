// Plain stand-in for libGDX's Sound interface for this project.
package com.badlogic.gdx.audio;

public interface Sound {
    long play(float volume);

    void stop();
}
