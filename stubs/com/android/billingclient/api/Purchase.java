// Stand-in for Play Billing's Purchase (not on Maven Central). The stand-in client makes none;
// a test builds one and hands it to a_2.deliverPurchase.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final String originalJson;
    private final List<String> products;
    private final int purchaseState;
    private final String purchaseToken;
    private final boolean acknowledged;

    /** purchaseState: 1 purchased, 2 pending. */
    public Purchase(String originalJson, List<String> products, int purchaseState, String purchaseToken,
                    boolean acknowledged) {
        // The JSON is kept but never parsed, unlike Play Billing's Purchase, whose getters read
        // their values from it.
        this.originalJson = originalJson;
        this.products = products;
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
        this.acknowledged = acknowledged;
    }

    /** getOriginalJson */
    public String a() {
        return originalJson;
    }

    /** getProducts */
    public List<String> b() {
        return products;
    }

    /** getPurchaseState */
    public int c() {
        return purchaseState;
    }

    /** getPurchaseToken */
    public String d() {
        return purchaseToken;
    }

    /** isAcknowledged */
    public boolean f() {
        return acknowledged;
    }
}
