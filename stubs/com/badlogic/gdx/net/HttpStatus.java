// Plain stand-in for libGDX's HttpStatus for this project.
package com.badlogic.gdx.net;

/**
 * Only one status constant here.
 */
public class HttpStatus {
    public static final int SC_OK = 200;

    private final int statusCode;

    public HttpStatus(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() { return statusCode; }
}
