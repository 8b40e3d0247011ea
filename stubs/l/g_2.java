// Stand-in for Play Billing's PurchasesUpdatedListener (not on Maven Central).
package l;

import java.util.List;

public interface g_2 {
    /** onPurchasesUpdated; purchases is null when nothing was bought */
    void a(com.android.billingclient.api.d_2 billingResult, List purchases);
}
