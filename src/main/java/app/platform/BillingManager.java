/*
 * Bridges the Android billing client to the game's RosterView interface. showList queries product
 * details for the given ids with this object as the callback; its b override caches the list in
 * productDetails and hands converted RosterEntry lists to listener. showEntry finds a cached
 * detail by player name and launches a purchase flow. Purchases from the update listener or from
 * refresh pass through handlePurchase, which either calls removeEntry or forwards one
 * PendingMessage per product to purchaseListener.
 */
package app.platform;

import android.app.Activity;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import l.e_2;
import l.h_2;

import roster.PendingMessage;
import roster.PlayerInfo;
import roster.RosterEntry;
import roster.RosterListener;
import roster.MessageListener;
import roster.RosterView;

import top.qualemex.goland.logic.packets.ProductEntry2;

public class BillingManager implements RosterView, e_2 {


    private final com.android.billingclient.api.a_2 billingClient;
    /**
     * Set true only by a successful setup callback and never cleared; isVisible returns it.
     */
    boolean connected;
    Activity activity;
    /**
     * The last product list received in b; it is null until the first response, and findProduct
     * searches it.
     */
    List productDetails;
    RosterListener listener;
    MessageListener purchaseListener;

    public BillingManager(Activity activity) {
        this.activity = activity;

        l.g_2 purchasesUpdatedListener = new l.g_2() {
            @Override
            public void a(com.android.billingclient.api.d_2 billingResult, List purchases) {
                // A b() of 0 with a non-null list sends each purchase to handlePurchase; a 1 is
                // logged as cancelled; any other value is logged as an error together with a().
                if (billingResult.b() == 0
                        && purchases != null) {

                    Logger.logInfo("onPurchasesUpdated OK");
                    for (com.android.billingclient.api.Purchase purchase : (List<Purchase>) purchases) {
                        handlePurchase(purchase);
                    }
                } else if (billingResult.b() == 1) {
                    Logger.logInfo("onPurchasesUpdated USER_CANCELED");
                } else {
                    Logger.logInfo("onPurchasesUpdated ERROR " + billingResult.b()
                            + " " + billingResult.a());
                }
            }
        };

        billingClient = com.android.billingclient.api.a_2.c(activity)
                .c(purchasesUpdatedListener)
                .b()
                .a();

        Logger.logInfo("BillingClient startConnection");

        // The setup listener's b sets connected when b() on the result is 0; its a callback only
        // logs, so connected keeps its value.
        billingClient.f(new l.b_2() {
            @Override
            public void a() {
                Logger.logInfo("BillingClient onBillingServiceDisconnected");
            }

            @Override
            public void b(com.android.billingclient.api.d_2 billingResult) {
                int responseCode = billingResult.b();
                if (responseCode == 0) {
                    Logger.logInfo("BillingClient onBillingSetupFinished OK");
                    connected = true;

                } else {
                    Logger.logInfo("BillingClient onBillingSetupFinished Error " + responseCode);
                }
            }
        });
    }

    private List toProducts(List productDetails) {
        List result = new ArrayList<>();

        for (com.android.billingclient.api.e_2 productDetail : (List<com.android.billingclient.api.e_2>) productDetails) {
            Logger.logInfo("ProductId: " + productDetail.d());
            Logger.logInfo("ProductType: " + productDetail.e());
            Logger.logInfo("Name: " + productDetail.b());
            Logger.logInfo("Title: " + productDetail.g());
            Logger.logInfo("Description: " + productDetail.a());

            Logger.logInfo("OneTimePurchaseOfferDetails: ");
            com.android.billingclient.api.e_2.a_2 offer =
                    productDetail.c();
            if (offer != null) {
                Logger.logInfo(" - getFormattedPrice: " + offer.a());
                Logger.logInfo(" - getPriceCurrencyCode: " + offer.c());
                Logger.logInfo(" - getPriceAmountMicros: " + offer.b());
            }

            if (productDetail.f() != null && !productDetail.f().isEmpty()) {
                Logger.logInfo("getSubscriptionOfferDetails size: " + productDetail.f().size());
                Logger.logInfo(productDetail.f().get(0).a());
            }

            // The amount from offer.b() is divided by 10000 with integer division, so 4995000
            // becomes 499; a product without a one-time offer gets price 0.
            int price = (int) ((offer != null ? offer.b() : 0) / 10000L);
            String currencyCode = offer != null ? offer.c() : "";

            RosterEntry entry = new RosterEntry(productDetail.d(), price, currencyCode);
            result.add(entry);
        }
        return result;
    }

    private com.android.billingclient.api.e_2 findProduct(String productId) {
        // A linear search by id over the cached list that returns null when no id matches; it
        // relies on productDetails having been set by an earlier response.
        for (com.android.billingclient.api.e_2 productDetail : (List<com.android.billingclient.api.e_2>) productDetails) {
            if (productId.equals(productDetail.d())) {
                return productDetail;
            }
        }
        return null;
    }

    private void handlePurchase(com.android.billingclient.api.Purchase purchase) {
        Logger.logInfo("getOriginalJson  " + purchase.a());

        // only purchased items are handled
        if (1 != purchase.c()) {
            return;
        }

        // With no purchaseListener set, the purchase is only logged.
        if (purchaseListener != null) {

            // When f() is true, d() is passed to removeEntry; otherwise each id from b() is paired
            // with d() in a PendingMessage and sent to the listener.
            if (purchase.f()) {
                removeEntry(purchase.d());
            } else {
                List products = purchase.b();

                for (String product : (List<String>) products) {
                    PendingMessage msg = new PendingMessage(product, purchase.d());
                    purchaseListener.storeAndNotify(msg);
                }

            }
        }
    }

    private void launchPurchaseFlow(com.android.billingclient.api.e_2 productDetail) {
        com.android.billingclient.api.c_2.b_2 productDetailsParams =
                com.android.billingclient.api.c_2.b_2.a()
                        .b(productDetail)
                        .a();

        // The flow params take a list, which here holds one entry for the single product being
        // bought.
        List params = new ArrayList();
        params.add(productDetailsParams);

        com.android.billingclient.api.c_2 billingFlowParams = com.android.billingclient.api.c_2.a()
                .b(params)
                .a();

        com.android.billingclient.api.d_2 billingResult = billingClient.b(activity, billingFlowParams);

        // The result is only logged; nothing is returned to the caller.
        Logger.logInfo("launchBillingFlow BillingResult: " + billingResult.b()
                + " " + billingResult.a());
    }

    @Override
    public void showList(List offerIds) {
        List productList = new ArrayList();

        // Each ProductEntry2 becomes one query item carrying its productId and the type inapp, in
        // the same order.
        for (ProductEntry2 msg : (List<ProductEntry2>) offerIds) {
            productList.add(com.android.billingclient.api.f_2.b_2.a()
                    .b(msg.productId)
                    .c("inapp")
                    .a());
        }

        Logger.logInfo("BillingClient queryProductDetailsAsync");

        // Passes this object, an e_2, as the second argument; its b override stores and forwards
        // the products.
        billingClient.d(
                com.android.billingclient.api.f_2.a()
                        .b(productList)
                        .a(),
                this
        );
    }

    @Override
    public void b(com.android.billingclient.api.d_2 billingResult, List productDetails) {

        // Cached before notifying, so a listener set later through setListener still gets these
        // entries; the list is stored even when b() on the result is non-zero.
        this.productDetails = productDetails;
        Logger.logInfo("onProductDetailsResponse " + productDetails.size() + " products");

        Logger.logInfo("onProductDetailsResponse billingResult: " + billingResult.b()
                + " " + billingResult.a());

        if(listener != null) {
            // Converted afresh on each call, and toProducts logs each product's fields along the
            // way.
            listener.onEntriesLoaded(toProducts(productDetails));
        }
    }

    @Override
    public void showEntry(PlayerInfo product) {
        // The player name is used as the product id for the lookup; an unknown id launches
        // nothing.
        com.android.billingclient.api.e_2 productDetail = findProduct(product.getPlayerName());
        if(productDetail != null) {
            launchPurchaseFlow(productDetail);
        }
    }

    @Override
    public void removeEntry(String productId) {
        // The given id goes into the c_2 params; handlePurchase passes a purchase's d() here.
        l.c_2 consumeParams =
                l.c_2.b()
                        .b(productId)
                        .a();

        l.d_2 consumeResponseListener =
                new l.d_2() {
                    @Override
                    public void a(com.android.billingclient.api.d_2 billingResult, String purchaseToken) {
                        // Only a 0 result is logged; other results are dropped silently.
                        if (billingResult.b() == 0) {
                            Logger.logInfo("onConsumeResponse OK");
                        }
                    }
                };

        billingClient.a(consumeParams, consumeResponseListener);
    }

    @Override
    public void refresh() {
        Logger.logInfo("queryPurchasesAsync");

        // Only inapp purchases are queried, and each one returned takes the same handlePurchase
        // path as live updates, so both sources are handled alike.
        h_2 queryPurchasesParams = h_2.a()
                .b("inapp")
                .a();

        billingClient.e(queryPurchasesParams,
                new l.f_2() {
                    @Override
                    public void a(com.android.billingclient.api.d_2 billingResult,
                                   List purchases) {
                        if (billingResult.b() == 0
                                && purchases != null) {
                            Logger.logInfo("onQueryPurchasesResponse OK " + purchases.size());

                            for (Purchase purchase : (List<com.android.billingclient.api.Purchase>) purchases) {
                                handlePurchase(purchase);
                            }
                        }
                    }
                });
    }

    @Override
    public void setListener(RosterListener subscriber) {
        listener = subscriber;
        Logger.logInfo("setProductsListener " + productDetails);
        // A late subscriber gets the cached entries at once; otherwise it waits for the next
        // product response.
        if (productDetails != null) {
            subscriber.onEntriesLoaded(toProducts(productDetails));
        }
    }

    @Override
    public void setSubscriber(MessageListener subscriber) {
        purchaseListener = subscriber;
    }

    @Override
    public boolean isVisible() {
        return connected;
    }
}
