// Plain stand-in for libGDX's Animation for this project (looping key frames).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Array;

/**
 * Ignores playMode and always loops, whereas libGDX honours it.
 */
public class Animation<T> {
    private final float frameDuration;
    private final Array<? extends T> keyFrames;

    public Animation(float frameDuration, Array<? extends T> keyFrames, PlayMode playMode) {
        this.frameDuration = frameDuration;
        this.keyFrames = keyFrames;
    }

    public T getKeyFrame(float stateTime) {
        return keyFrames.get((int) (stateTime / frameDuration) % keyFrames.e);
    }

    public boolean isAnimationFinished(float stateTime) {
        return (int) (stateTime / frameDuration) > keyFrames.e - 1;
    }

    public enum PlayMode { LOOP }
}
