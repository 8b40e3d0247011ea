// Stand-in for Play Billing's ProductDetails (not on Maven Central). The stand-in client builds
// plain details from the id asked for: name and title are the id, the description is empty, and
// there are no offers.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class e_2 {
    private final String productId;
    private final String productType;

    e_2(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    /** getDescription */
    public String a() {
        return "";
    }

    /** getName */
    public String b() {
        return productId;
    }

    /** getOneTimePurchaseOfferDetails: none */
    public a_2 c() {
        return null;
    }

    /** getProductId */
    public String d() {
        return productId;
    }

    /** getProductType */
    public String e() {
        return productType;
    }

    /** getSubscriptionOfferDetails: none */
    public List<SubscriptionOfferDetails> f() {
        return Collections.emptyList();
    }

    /** getTitle */
    public String g() {
        return productId;
    }

    /** OneTimePurchaseOfferDetails */
    public static final class a_2 {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;

        a_2(String formattedPrice, long priceAmountMicros, String priceCurrencyCode) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
        }

        /** getFormattedPrice */
        public String a() {
            return formattedPrice;
        }

        /** getPriceAmountMicros */
        public long b() {
            return priceAmountMicros;
        }

        /** getPriceCurrencyCode */
        public String c() {
            return priceCurrencyCode;
        }
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;

        SubscriptionOfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }

        /** getOfferToken */
        public String a() {
            return offerToken;
        }
    }
}
