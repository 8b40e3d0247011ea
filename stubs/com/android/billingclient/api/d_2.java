// Stand-in for Play Billing's BillingResult (not on Maven Central): a response code (0 OK,
// 1 user cancelled) and a debug message.
package com.android.billingclient.api;

public final class d_2 {
    private final int responseCode;
    private final String debugMessage;

    d_2(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    /** getDebugMessage */
    public String a() {
        return debugMessage;
    }

    /** getResponseCode */
    public int b() {
        return responseCode;
    }
}
