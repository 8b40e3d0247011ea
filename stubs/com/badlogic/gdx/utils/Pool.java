// Plain stand-in for libGDX's Pool for this project: obtain() makes a new object.
package com.badlogic.gdx.utils;

public abstract class Pool<T> {
    protected abstract T newObject();

    public T obtain() { return newObject(); }
}
