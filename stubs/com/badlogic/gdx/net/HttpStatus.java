// Plain stand-in for libGDX's HttpStatus for this project.
package com.badlogic.gdx.net;

public class HttpStatus {
    private final int statusCode;

    public HttpStatus(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() { return statusCode; }

    public int a() { return getStatusCode(); }
}
