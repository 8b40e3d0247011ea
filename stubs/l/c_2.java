// Stand-in for Play Billing's ConsumeParams (not on Maven Central): the token of the purchase to
// consume.
package l;

public final class c_2 {
    private final String purchaseToken;

    private c_2(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    /** newBuilder */
    public static Builder b() {
        return new Builder();
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static final class Builder {
        private String purchaseToken;

        /** setPurchaseToken */
        public Builder b(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        /** build */
        public c_2 a() {
            // A token that was never set gives a params object holding null here, whereas Play
            // Billing's build throws IllegalArgumentException.
            return new c_2(purchaseToken);
        }
    }
}
