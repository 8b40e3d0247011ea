// Plain stand-in for libGDX's Pools for this project.
package com.badlogic.gdx.utils;

public class Pools {
    /** A pool that creates objects with the no-argument constructor. */
    public static <T> Pool<T> get(Class<T> type) {
        // Every call makes a new pool; libGDX's Pools.get keeps one pool per type.
        return new Pool<T>() {
            protected T newObject() {
                try {
                    return type.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new GdxRuntimeException("Unable to create new instance: " + type.getName(), e);
                }
            }
        };
    }
}
