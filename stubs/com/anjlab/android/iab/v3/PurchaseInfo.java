// Stand-in for an in-app billing client library (the API of android-inapp-billing-v3): no store
// runs here. A purchase.
package com.anjlab.android.iab.v3;

public class PurchaseInfo {
    /**
     * The library's purchase info also holds the raw response and its signature.
     */
    public final PurchaseData purchaseData;

    PurchaseInfo(PurchaseData purchaseData) {
        this.purchaseData = purchaseData;
    }
}
