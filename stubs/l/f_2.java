// Stand-in for Play Billing's PurchasesResponseListener (not on Maven Central).
package l;

import java.util.List;

public interface f_2 {
    /** onQueryPurchasesResponse */
    void a(com.android.billingclient.api.d_2 billingResult, List purchases);
}
