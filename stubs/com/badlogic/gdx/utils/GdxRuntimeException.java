// Plain stand-in for libGDX's GdxRuntimeException for this project.
package com.badlogic.gdx.utils;

public class GdxRuntimeException extends RuntimeException {
    public GdxRuntimeException(String message) {
        super(message);
    }

    public GdxRuntimeException(String message, Throwable t) {
        super(message, t);
    }
}
