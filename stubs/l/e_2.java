// Stand-in for Play Billing's ProductDetailsResponseListener (not on Maven Central).
package l;

import java.util.List;

public interface e_2 {
    /** onProductDetailsResponse */
    void b(com.android.billingclient.api.d_2 billingResult, List productDetails);
}
