// Stand-in for Play Billing's BillingClientStateListener (not on Maven Central).
package l;

public interface b_2 {
    /** onBillingServiceDisconnected */
    void a();

    /** onBillingSetupFinished */
    void b(com.android.billingclient.api.d_2 billingResult);
}
