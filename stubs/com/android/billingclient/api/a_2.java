// Stand-in for Play Billing's BillingClient (the library is not on Maven Central). It answers
// unpaid: it connects, answers a product query with plain details for the ids asked, reports every
// launched purchase flow as cancelled by the user and finds no owned purchases. A purchase
// completes only when a test calls deliverPurchase, and a purchase is owned only when a test calls
// own.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a_2 {
    static final d_2 OK = new d_2(0, "");
    static final d_2 USER_CANCELED = new d_2(1, "User canceled");

    private static a_2 lastBuilt;
    /** What queryPurchasesAsync finds: empty unless a test owns a purchase. */
    public static final List<Purchase> owned = new ArrayList<>();
    private final l.g_2 purchasesUpdatedListener;

    private a_2(l.g_2 purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** newBuilder */
    public static Builder c(Context context) {
        // The context is ignored, while Play Billing's builder keeps it for the client it builds.
        return new Builder();
    }

    /** For tests: hands the purchase, as bought, to the listener of the client built last. */
    public static void deliverPurchase(Purchase purchase) {
        lastBuilt.purchasesUpdatedListener.a(OK, Collections.singletonList(purchase));
    }

    /** startConnection: setup finishes at once with OK. */
    public void f(l.b_2 listener) {
        // The listener is called at once on the caller's thread, where Play Billing reports setup
        // later through a callback.
        listener.b(OK);
    }

    /** launchBillingFlow: the flow opens, and the user cancels it. */
    public d_2 b(Activity activity, c_2 params) {
        purchasesUpdatedListener.a(USER_CANCELED, null);
        return OK;
    }

    /** queryProductDetailsAsync: one plain product per id asked for. */
    public void d(f_2 params, l.e_2 listener) {
        List details = new ArrayList();
        for (f_2.b_2 product : params.products) {
            details.add(new e_2(product.productId, product.productType));
        }
        listener.b(OK, details);
    }

    /** consumeAsync */
    public void a(l.c_2 params, l.d_2 listener) {
        listener.a(OK, params.getPurchaseToken());
    }

    /** queryPurchasesAsync: the purchases a test owns, none otherwise. */
    public void e(l.h_2 params, l.f_2 listener) {
        listener.a(OK, new ArrayList(owned));
    }

    public static final class Builder {
        private l.g_2 listener;

        /** setListener */
        public Builder c(l.g_2 listener) {
            this.listener = listener;
            return this;
        }

        /** enablePendingPurchases */
        public Builder b() {
            return this;
        }

        /** build */
        public a_2 a() {
            // Neither a listener nor enablePendingPurchases is checked, unlike Play Billing's
            // build, which throws when either is missing.
            lastBuilt = new a_2(listener);
            return lastBuilt;
        }
    }
}
