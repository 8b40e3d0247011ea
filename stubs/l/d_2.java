// Stand-in for Play Billing's ConsumeResponseListener (not on Maven Central).
package l;

public interface d_2 {
    /** onConsumeResponse */
    void a(com.android.billingclient.api.d_2 billingResult, String purchaseToken);
}
