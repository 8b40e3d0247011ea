// Stand-in for Play services' Status (play-services-basement, not on Maven Central): a status code
// with an optional message.
package com.google.android.gms.common.api;

public final class Status {
    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /** May be null. */
    public String getStatusMessage() {
        return statusMessage;
    }
}
