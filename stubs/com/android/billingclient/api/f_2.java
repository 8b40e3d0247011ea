// Stand-in for Play Billing's QueryProductDetailsParams and its Product (not on Maven Central):
// they carry the product ids and types asked for to the stand-in client.
package com.android.billingclient.api;

import java.util.List;

public final class f_2 {
    final List<b_2> products;

    private f_2(List<b_2> products) {
        this.products = products;
    }

    /** newBuilder */
    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private List<b_2> products;

        /** setProductList */
        public Builder b(List productList) {
            this.products = productList;
            return this;
        }

        /** build */
        public f_2 a() {
            return new f_2(products);
        }
    }

    public static final class b_2 {
        final String productId;
        final String productType;

        private b_2(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        /** newBuilder */
        public static Builder a() {
            return new Builder();
        }

        public static final class Builder {
            private String productId;
            private String productType;

            /** setProductId */
            public Builder b(String productId) {
                this.productId = productId;
                return this;
            }

            /** setProductType */
            public Builder c(String productType) {
                this.productType = productType;
                return this;
            }

            /** build */
            public b_2 a() {
                return new b_2(productId, productType);
            }
        }
    }
}
