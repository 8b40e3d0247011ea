// Stand-in for Play Billing's QueryPurchasesParams (not on Maven Central). The stand-in client
// owns nothing of any type, so it does not read the type back.
package l;

public final class h_2 {
    private h_2() {
    }

    /** newBuilder */
    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        /** setProductType */
        public Builder b(String productType) {
            return this;
        }

        /** build */
        public h_2 a() {
            return new h_2();
        }
    }
}
