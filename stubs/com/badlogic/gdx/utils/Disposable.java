// Plain stand-in for libGDX's Disposable for this project: dispose() calls the renamed a(), so overrides under either name run.
package com.badlogic.gdx.utils;

public interface Disposable {
    default void dispose() { a(); }

    default void a() {}
}
