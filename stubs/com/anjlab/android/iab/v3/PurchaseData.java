// Stand-in for an in-app billing client library (the API of android-inapp-billing-v3): no store
// runs here. The data of a purchase.
package com.anjlab.android.iab.v3;

public class PurchaseData {
    /**
     * The library's purchase data also carries order id, token and purchase time.
     */
    public final boolean autoRenewing;

    PurchaseData(boolean autoRenewing) {
        this.autoRenewing = autoRenewing;
    }
}
