// Stand-in for Play Billing's BillingFlowParams and its ProductDetailsParams (not on Maven
// Central). The stand-in client never completes a flow, so nothing reads these back.
package com.android.billingclient.api;

import java.util.List;

public final class c_2 {
    private c_2() {
    }

    /** newBuilder */
    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        /** setProductDetailsParamsList */
        public Builder b(List productDetailsParamsList) {
            // The list is dropped and build checks nothing, unlike Play Billing, whose build
            // throws when no product details are given.
            return this;
        }

        /** build */
        public c_2 a() {
            return new c_2();
        }
    }

    public static final class b_2 {
        private b_2() {
        }

        /** newBuilder */
        public static Builder a() {
            return new Builder();
        }

        public static final class Builder {
            /** setProductDetails */
            public Builder b(e_2 productDetails) {
                return this;
            }

            /** build */
            public b_2 a() {
                return new b_2();
            }
        }
    }
}
