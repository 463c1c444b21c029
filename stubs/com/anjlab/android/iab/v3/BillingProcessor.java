// Stand-in for an in-app billing client library (the API of android-inapp-billing-v3): no store
// runs here. It answers unpaid: purchase and subscribe start no sale and own nothing. Only a
// test's own call to markOwnedForTest marks a product, or a subscription, bought.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class BillingProcessor {
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    private static final Map<String, PurchaseInfo> OWNED = new HashMap<>();
    private final IBillingHandler mHandler;

    public interface IBillingHandler {
        void onProductPurchased(String productId, PurchaseInfo details);

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        mHandler = handler;
        // Initialization is reported at once, inside the constructor, unlike the library, which
        // reports it only after connecting to the billing service.
        handler.onBillingInitialized();
    }

    /** For tests only: marks a product, or a subscription with auto-renew on or off, bought. */
    public static void markOwnedForTest(String productId, boolean autoRenewing) {
        OWNED.put(productId, new PurchaseInfo(new PurchaseData(autoRenewing)));
    }

    public boolean purchase(Activity activity, String productId) {
        return noStore();
    }

    public boolean subscribe(Activity activity, String productId) {
        return noStore();
    }

    private boolean noStore() {
        mHandler.onBillingError(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, null);
        return false;
    }

    public boolean consumePurchase(String productId) {
        return OWNED.remove(productId) != null;
    }

    public boolean isPurchased(String productId) {
        return OWNED.containsKey(productId);
    }

    /** The subscription's purchase, or null when it isn't bought. */
    public PurchaseInfo getSubscriptionPurchaseInfo(String productId) {
        return OWNED.get(productId);
    }
}
